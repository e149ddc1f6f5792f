// Stand-in for Google Mobile Ads' MobileAds entry point. The SDK is not here: starting it has
// nothing to start, and the request configuration is the SDK's default, with both child-protection
// tags unspecified.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    /** Domain of the errors the SDK itself raises. */
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private static final RequestConfiguration requestConfiguration = new RequestConfiguration(
            RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED,
            RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED);

    /** The stand-in is no release of the SDK, so it reports version 0.0.0. */
    private static final VersionInfo version = new VersionInfo(0, 0, 0);

    private MobileAds() {
    }

    /** Starts the SDK. The stand-in has no ad server or mediation adapters to start. */
    public static void initialize(Context context) {
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static VersionInfo getVersion() {
        return version;
    }
}
