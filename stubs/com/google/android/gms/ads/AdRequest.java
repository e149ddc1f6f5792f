// Stand-in for Google Mobile Ads' AdRequest: what an ad request carries, here the extras bundles
// the request hands to the ad network adapters.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {

    private final Map<Class<?>, Bundle> networkExtras;

    protected AdRequest(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = new HashMap<>(networkExtras);
    }

    /**
     * The extras given for one adapter, e.g. the AdMob network's "collapsible" position of a
     * banner; null when the request has none for it.
     */
    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public static class Builder {

        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        /** Sets the extras for one adapter; a second bundle for the same adapter replaces the first. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            this.networkExtras.put(adapterClass, networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(networkExtras);
        }
    }
}
