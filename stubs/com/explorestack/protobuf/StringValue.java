// Stand-in for protobuf's StringValue wrapper message as BidMachine repackages it under
// com.explorestack.protobuf (an ad SDK that cannot be had here): one string, built by its Builder.
package com.explorestack.protobuf;

public final class StringValue {

    private final String value;

    private StringValue(Builder builder) {
        this.value = builder.value;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** A builder that starts from the value of the given message. */
    public static Builder newBuilder(StringValue prototype) {
        return new Builder().mergeFrom(prototype);
    }

    /** The wrapped string; "" when it was never set. */
    public String getValue() {
        return value;
    }

    public static final class Builder {

        private String value = "";

        private Builder() {
        }

        /** As in protobuf, a null value is refused with a NullPointerException. */
        public Builder setValue(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.value = value;
            return this;
        }

        /**
         * Takes the other message's value when it is set (not empty), as protobuf merges a proto3
         * string; an empty other leaves this builder as it is.
         */
        public Builder mergeFrom(StringValue other) {
            if (!other.getValue().isEmpty()) {
                this.value = other.getValue();
            }
            return this;
        }

        public StringValue build() {
            return new StringValue(this);
        }

        /** The message as built so far; a wrapper has no required fields, so the same as build(). */
        public StringValue buildPartial() {
            return new StringValue(this);
        }
    }
}
