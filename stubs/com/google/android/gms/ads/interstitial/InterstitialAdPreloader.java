// Stand-in for Google Mobile Ads' InterstitialAdPreloader: keeps loaded interstitials ready under
// a preload id (see preload.Preloader for how the buffer fills and refills).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.PreloadConfiguration;
import com.google.android.gms.ads.preload.Preloader;

public final class InterstitialAdPreloader {

    private static final Preloader<InterstitialAd> preloader =
            new Preloader<>((adUnitId, responseInfo) -> new InterstitialAd(adUnitId, responseInfo) {
            });

    private InterstitialAdPreloader() {
    }

    /** False when the preload id is already started. */
    public static boolean start(String preloadId, PreloadConfiguration preloadConfiguration,
            PreloadCallbackV2 preloadCallback) {
        return preloader.start(preloadId, preloadConfiguration, preloadCallback);
    }

    public static boolean isAdAvailable(String preloadId) {
        return preloader.isAdAvailable(preloadId);
    }

    /** The oldest ready ad, or null when none is ready. */
    public static InterstitialAd pollAd(String preloadId) {
        return preloader.pollAd(preloadId);
    }
}
