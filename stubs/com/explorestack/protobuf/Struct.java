// Stand-in for protobuf's Struct message as BidMachine repackages it under com.explorestack.protobuf
// (an ad SDK that cannot be had here): named fields, built by its Builder. Field values are kept as
// strings, the only kind the project puts in.
package com.explorestack.protobuf;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Struct {

    private final Map<String, String> fields;

    private Struct(Map<String, String> fields) {
        this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getFieldsCount() {
        return fields.size();
    }

    public static final class Builder {

        private final Map<String, String> fields = new LinkedHashMap<>();

        private Builder() {
        }

        /** Sets the field key to value, replacing an earlier value of the same key. */
        public Builder putFields(String key, String value) {
            fields.put(key, value);
            return this;
        }

        public int getFieldsCount() {
            return fields.size();
        }

        public Struct build() {
            return new Struct(fields);
        }
    }
}
