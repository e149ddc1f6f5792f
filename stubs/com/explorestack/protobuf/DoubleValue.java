// Stand-in for protobuf's DoubleValue wrapper message as BidMachine repackages it under
// com.explorestack.protobuf (an ad SDK that cannot be had here): one double, built by its Builder.
package com.explorestack.protobuf;

public final class DoubleValue {

    private final double value;

    private DoubleValue(Builder builder) {
        this.value = builder.value;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The wrapped double; 0 when it was never set. */
    public double getValue() {
        return value;
    }

    public static final class Builder {

        private double value;

        private Builder() {
        }

        public Builder setValue(double value) {
            this.value = value;
            return this;
        }

        public DoubleValue build() {
            return new DoubleValue(this);
        }
    }
}
