// Stand-in for Google Mobile Ads' AdManagerAdRequest: what an Ad Manager ad request carries, here
// the request agent and the custom targeting pairs (it has no network extras).
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

import java.util.Collections;

public final class AdManagerAdRequest extends AdRequest {

    private final String requestAgent;
    private final Bundle customTargeting;

    private AdManagerAdRequest(Builder builder) {
        super(Collections.emptyMap());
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
