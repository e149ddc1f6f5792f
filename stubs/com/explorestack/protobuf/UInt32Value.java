// Stand-in for protobuf's UInt32Value wrapper message as BidMachine repackages it under
// com.explorestack.protobuf (an ad SDK that cannot be had here): one unsigned 32-bit number, kept
// in an int as protobuf's Java code keeps it, built by its Builder.
package com.explorestack.protobuf;

public final class UInt32Value {

    private final int value;

    private UInt32Value(Builder builder) {
        this.value = builder.value;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The wrapped number; 0 when it was never set. */
    public int getValue() {
        return value;
    }

    public static final class Builder {

        private int value;

        private Builder() {
        }

        public Builder setValue(int value) {
            this.value = value;
            return this;
        }

        public UInt32Value build() {
            return new UInt32Value(this);
        }
    }
}
