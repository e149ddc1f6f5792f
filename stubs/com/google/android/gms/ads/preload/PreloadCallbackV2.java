// Stand-in for Google Mobile Ads' PreloadCallbackV2: the events of a preloader, each for the
// preload id it was started under. Each does nothing until overridden.
package com.google.android.gms.ads.preload;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.ResponseInfo;

public abstract class PreloadCallbackV2 {

    /** One more ad is loaded and waits in the buffer. */
    public void onAdPreloaded(String preloadId, ResponseInfo responseInfo) {
    }

    /** A load meant for the buffer failed. */
    public void onAdFailedToPreload(String preloadId, AdError adError) {
    }

    /** The app has polled the last ad out of the buffer; it stays empty until a refill loads. */
    public void onAdsExhausted(String preloadId) {
    }
}
