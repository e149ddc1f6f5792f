// Stand-in for Google Mobile Ads' MobileAds entry point. The SDK is not here; the request
// configuration is the SDK's default, with both child-protection tags unspecified.
package com.google.android.gms.ads;

public final class MobileAds {

    private static final RequestConfiguration requestConfiguration = new RequestConfiguration(
            RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED,
            RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED);

    private MobileAds() {
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
