// Stand-in for BidMachine's protobuf LifecycleMetric message (an ad SDK that cannot be had here):
// only its LifecycleState enum is named here.
package io.bidmachine.protobuf.sdk;

public final class LifecycleMetric {

    private LifecycleMetric() {
    }

    /** The ad lifecycle state a metric measures; UNRECOGNIZED is protobuf's for an unknown number. */
    public enum LifecycleState {
        UNRECOGNIZED
    }
}
