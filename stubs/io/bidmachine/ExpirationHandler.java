// Stand-in for BidMachine's ExpirationHandler (an ad SDK that cannot be had here): only the
// listener it tells when a loaded ad has expired.
package io.bidmachine;

public final class ExpirationHandler {

    private ExpirationHandler() {
    }

    /** Hears that the ad has expired. */
    public interface Listener {

        void onExpired();
    }
}
