// Stand-in for Google Mobile Ads' AppOpenAdPreloader: keeps loaded app open ads ready under a
// preload id (see preload.Preloader for how the buffer fills and refills).
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.PreloadConfiguration;
import com.google.android.gms.ads.preload.Preloader;

public final class AppOpenAdPreloader {

    private static final Preloader<AppOpenAd> preloader = new Preloader<>(AppOpenAd::new);

    private AppOpenAdPreloader() {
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
    public static AppOpenAd pollAd(String preloadId) {
        return preloader.pollAd(preloadId);
    }
}
