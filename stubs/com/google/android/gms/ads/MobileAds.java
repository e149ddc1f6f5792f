// Stand-in for Google Mobile Ads' MobileAds entry point. The SDK is not here: starting it has
// nothing to start but itself (no mediation adapters), there is no ad inspector, and the request
// configuration is the SDK's default, with both child-protection tags unspecified.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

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

    /**
     * Starts the SDK and tells the listener, in a later main-looper message, how the start went.
     * The status lists one entry, the SDK itself (keyed by this class's name), with the time from
     * this call to the answer as its latency; there are no mediation adapters.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        final long startedAt = SystemClock.elapsedRealtime();
        new Handler(Looper.getMainLooper()).post(() -> {
            final int latency = (int) (SystemClock.elapsedRealtime() - startedAt);
            AdapterStatus sdkStatus = new AdapterStatus() {
                @Override
                public String getDescription() {
                    return "Ready (no mediation adapters)";
                }

                @Override
                public int getLatency() {
                    return latency;
                }
            };
            Map<String, AdapterStatus> statusMap = Collections.singletonMap(MobileAds.class.getName(), sdkStatus);
            listener.onInitializationComplete(() -> statusMap);
        });
    }

    /**
     * Opens the ad inspector. The stand-in has no inspector, so the listener hears, in a later
     * main-looper message, that it failed to load (code 1).
     */
    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdInspectorClosed(
                new AdInspectorError(AdInspectorError.ERROR_CODE_FAILED_TO_LOAD,
                        "The ad inspector is not available here", ERROR_DOMAIN)));
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static VersionInfo getVersion() {
        return version;
    }
}
