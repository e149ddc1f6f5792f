// Stand-in for BidMachine's entry class (an ad SDK that cannot be had here): what it says of the
// mediation networks in its registry (NetworkRegistry).
package io.bidmachine;

public final class BidMachine {

    private BidMachine() {
    }

    /** Whether the network of this name is registered and, when started is true, has started. */
    public static Object a(String name, boolean started) {
        return NetworkRegistry.networks.containsKey(name)
                && (!started || NetworkRegistry.initialized.contains(name));
    }
}
