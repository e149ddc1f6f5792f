// Stand-in for Google Mobile Ads' AdManagerAdRequest: what an Ad Manager ad request carries, here
// the request agent and the custom targeting pairs.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

public final class AdManagerAdRequest {

    private final String requestAgent;
    private final Bundle customTargeting;

    private AdManagerAdRequest(Builder builder) {
        this.requestAgent = builder.requestAgent;
        this.customTargeting = new Bundle(builder.customTargeting);
    }

    /** Who made the request (e.g. a mediation platform); null when never set. */
    public String getRequestAgent() {
        return requestAgent;
    }

    /** The custom targeting, one string value per key. */
    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public static final class Builder {

        private String requestAgent;
        private final Bundle customTargeting = new Bundle();

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        /** Adds a key-value pair; a second value for the same key replaces the first. */
        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
