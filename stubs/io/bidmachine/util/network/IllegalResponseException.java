// Stand-in for BidMachine's IllegalResponseException (an ad SDK that cannot be had here): a server
// answered with an HTTP status the request does not accept.
package io.bidmachine.util.network;

public final class IllegalResponseException extends Exception {

    /** The HTTP status code of the response. */
    public final int responseCode;

    public IllegalResponseException(int responseCode) {
        super("Illegal response code: " + responseCode);
        this.responseCode = responseCode;
    }
}
