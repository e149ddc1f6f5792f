/*
 * Declares the two outcomes of an HttpCall: a response or an IOException failure.
 */
package net.dralafen;

import java.io.IOException;

public interface ResponseCallback {
    void onResponse(HttpCall call, Response response) throws IOException;

    void onFailure(HttpCall call, IOException exception);
}
