// Stand-in for BidMachine's protobuf OverlapMetric message (an ad SDK that cannot be had here):
// only its OverlapScope enum is named here.
package io.bidmachine.protobuf.sdk;

public final class OverlapMetric {

    private OverlapMetric() {
    }

    /** What an overlap metric covers; UNRECOGNIZED is protobuf's for an unknown number. */
    public enum OverlapScope {
        UNRECOGNIZED
    }
}
