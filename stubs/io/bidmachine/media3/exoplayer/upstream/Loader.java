// Stand-in for the Loader of BidMachine's bundled media3 player (an ad SDK that cannot be had
// here): only its exception for unexpected load failures is needed here.
package io.bidmachine.media3.exoplayer.upstream;

import java.io.IOException;

public final class Loader {

    /** A load failed with an exception that is not an IOException; wraps it. */
    public static final class UnexpectedLoaderException extends IOException {

        public UnexpectedLoaderException(Throwable cause) {
            super("Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage(), cause);
        }
    }
}
