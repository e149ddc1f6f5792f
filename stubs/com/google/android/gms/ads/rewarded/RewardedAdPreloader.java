// Stand-in for Google Mobile Ads' RewardedAdPreloader: keeps loaded rewarded ads ready under a
// preload id (see preload.Preloader for how the buffer fills and refills).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.PreloadConfiguration;
import com.google.android.gms.ads.preload.Preloader;

public final class RewardedAdPreloader {

    private static final Preloader<RewardedAd> preloader = new Preloader<>(RewardedAd::new);

    private RewardedAdPreloader() {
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
    public static RewardedAd pollAd(String preloadId) {
        return preloader.pollAd(preloadId);
    }
}
