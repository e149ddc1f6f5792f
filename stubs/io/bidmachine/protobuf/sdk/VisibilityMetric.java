// Stand-in for BidMachine's protobuf VisibilityMetric message (an ad SDK that cannot be had here):
// only its VisibilityScope enum is named here.
package io.bidmachine.protobuf.sdk;

public final class VisibilityMetric {

    private VisibilityMetric() {
    }

    /** What a visibility metric covers; UNRECOGNIZED is protobuf's for an unknown number. */
    public enum VisibilityScope {
        UNRECOGNIZED
    }
}
