// Stand-in for BidMachine's RequestInDestroyedStateException (an ad SDK that cannot be had here):
// a request was destroyed while it was still running. It is an IOException, so the reading of a
// response can throw it.
package io.bidmachine.util.network;

import java.io.IOException;

public final class RequestInDestroyedStateException extends IOException {

    public RequestInDestroyedStateException() {
        super("Request is in destroyed state");
    }
}
