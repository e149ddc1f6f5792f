// Stand-in for the HttpDataSource of BidMachine's bundled media3 player (an ad SDK that cannot be
// had here): only its two exceptions are needed here.
package io.bidmachine.media3.datasource;

import java.io.IOException;

public interface HttpDataSource {

    /** The HTTP request was refused because the app does not permit cleartext traffic. */
    public static final class CleartextNotPermittedException extends DataSourceException {

        public CleartextNotPermittedException(IOException cause) {
            super("Cleartext HTTP traffic not permitted", cause, 2007);
        }
    }

    /** The server answered with a status code that is not a success. */
    public static final class InvalidResponseCodeException extends DataSourceException {

        /** The HTTP status code, e.g. 404. */
        public final int d;

        public InvalidResponseCodeException(int responseCode) {
            super("Response code: " + responseCode, null, 2004);
            this.d = responseCode;
        }
    }
}
