// Stand-in for BidMachine's protobuf Placement message (an ad SDK that cannot be had here): only its
// Builder's custom data is used here.
package io.bidmachine.protobuf.sdk;

import com.explorestack.protobuf.Struct;

public final class Placement {

    private Placement() {
    }

    /** Builds a placement. */
    public static final class Builder {

        private Struct customData;

        /** Sets the custom data to what the struct builder holds now. */
        public Builder setCustomData(Struct.Builder builder) {
            customData = builder.build();
            return this;
        }

        /** The custom data; null until it is set. */
        public Struct getCustomData() {
            return customData;
        }
    }
}
