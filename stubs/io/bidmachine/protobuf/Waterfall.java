// Stand-in for BidMachine's protobuf Waterfall messages (an ad SDK that cannot be had here): the
// configuration of an ad unit in the waterfall, and a result's ad units and estimated price.
package io.bidmachine.protobuf;

import com.explorestack.protobuf.DoubleValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Waterfall {

    private Waterfall() {
    }

    /** The waterfall's configuration. */
    public static final class Configuration {

        private Configuration() {
        }

        /**
         * One ad unit of a network: its id, the request agent, custom targeting pairs and the price
         * it pays.
         */
        public static final class AdUnit {

            private final String adUnitId;
            private final String requestAgent;
            private final Map<String, String> customTargeting;
            private final double price;

            public AdUnit(String adUnitId, String requestAgent, Map<String, String> customTargeting) {
                this(adUnitId, requestAgent, customTargeting, 0);
            }

            public AdUnit(String adUnitId, String requestAgent, Map<String, String> customTargeting, double price) {
                this.adUnitId = adUnitId;
                this.requestAgent = requestAgent;
                this.customTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(customTargeting));
                this.price = price;
            }

            public double getPrice() {
                return price;
            }

            public String getAdUnitId() {
                return adUnitId;
            }

            public String getRequestAgent() {
                return requestAgent;
            }

            /** The custom targeting pairs, in the order given; read-only. */
            public Map<String, String> getCustomTargetingMap() {
                return customTargeting;
            }
        }
    }

    /** The waterfall's result. */
    public static final class Result {

        private Result() {
        }

        /** The outcome of one ad unit: its id, status, and the price or error it came with (null if none). */
        public static final class AdUnit {

            public final String adUnitId;
            public final Status status;
            public final EstimatedPrice price;
            public final String error;

            public AdUnit(String adUnitId, Status status, EstimatedPrice price, String error) {
                this.adUnitId = adUnitId;
                this.status = status;
                this.price = price;
                this.error = error;
            }

            /** How the ad unit's turn ended. */
            public enum Status {
                STATUS_SUCCESS,
                STATUS_ERROR,
                /** Not loaded: the unit was passed over. */
                STATUS_SKIPPED
            }
        }

        /**
         * The price an ad network reports for an ad: value, currency and precision, each of which
         * may be unset (null).
         */
        public static final class EstimatedPrice {

            private final DoubleValue value;
            private final StringValue currency;
            private final UInt32Value precision;

            private EstimatedPrice(Builder builder) {
                this.value = builder.value;
                this.currency = builder.currency;
                this.precision = builder.precision;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public DoubleValue getValue() {
                return value;
            }

            public StringValue getCurrency() {
                return currency;
            }

            public UInt32Value getPrecision() {
                return precision;
            }

            public static final class Builder {

                private DoubleValue value;
                private StringValue currency;
                private UInt32Value precision;

                private Builder() {
                }

                public Builder setValue(DoubleValue value) {
                    this.value = value;
                    return this;
                }

                public Builder setCurrency(StringValue currency) {
                    this.currency = currency;
                    return this;
                }

                public Builder setPrecision(UInt32Value precision) {
                    this.precision = precision;
                    return this;
                }

                public EstimatedPrice build() {
                    return new EstimatedPrice(this);
                }
            }
        }
    }
}
