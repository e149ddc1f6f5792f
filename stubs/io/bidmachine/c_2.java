// Stand-in for BidMachine's init callback under its R8 name (an ad SDK that cannot be had here).
package io.bidmachine;

public interface c_2 {

    /** The SDK's init has ended. */
    void onInitialized();
}
