/*
 * Turns a response read from an HttpURLConnection into a result object.
 */
package network.request;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface ResponseParser {
    Object parse(HttpURLConnection connection) throws IOException;
}
