/*
 * Logs the three preload events from the Google Mobile Ads preload API (preloaded, failed to
 * preload, exhausted) for one ad owner, tagging each line with that owner's ad type. The kind
 * value picks the owner class: 0 interstitial, 1 rewarded, and any other value splash. No state is
 * changed; the callbacks only write debug output.
 */
package app.ads;

import com.norletor.ad.base.DDOAdInterface;
import com.norletor.admob.ad.DDOAdInterstitial;
import com.norletor.admob.ad.DDOAdReward;
import com.norletor.admob.ad.DDOAdSplash;
import com.norletor.util.debug.DDODebug;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.preload.PreloadCallbackV2;

/**
 * Stores no ad and triggers no load; each callback only logs.
 */
public final class AdPreloadCallback extends PreloadCallbackV2 {
    /**
     * Branch selector; every value other than 0 and 1 takes the splash branch.
     */
    public final int kind;
    /**
     * Read only for its mType. Its class must match kind, because each branch casts it before
     * reading.
     */
    public final DDOAdInterface adInterface;

    public AdPreloadCallback(DDOAdInterface adInterface, int kind) {
        this.kind = kind;
        this.adInterface = adInterface;
    }

    /**
     * Logs the preload id and the error message; the error code is not logged.
     */
    @Override
    public final void onAdFailedToPreload(String preloadId, AdError adError) {
        switch (this.kind) {
            case 0:
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(((DDOAdInterstitial) adInterface).mType), " onAdFailedToPreload: preloadId：", preloadId, ", adError:", adError.getMessage());
                return;
            case 1:
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(((DDOAdReward) adInterface).mType), " onAdFailedToPreload: preloadId：", preloadId, ", adError:", adError.getMessage());
                return;
            default:
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(((DDOAdSplash) adInterface).mType), " onAdFailedToPreload: preloadId：", preloadId, ", adError:", adError.getMessage());
        }
    }

    /**
     * responseInfo is turned into text with DDODebug.LogToStr before logging.
     */
    @Override
    public final void onAdPreloaded(String preloadId, ResponseInfo responseInfo) {
        switch (this.kind) {
            case 0:
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(((DDOAdInterstitial) adInterface).mType), " onAdPreloaded: preloadId ：", preloadId, ", responseInfo:", DDODebug.LogToStr(responseInfo));
                return;
            case 1:
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(((DDOAdReward) adInterface).mType), " onAdPreloaded: preloadId ：", preloadId, ", responseInfo:", DDODebug.LogToStr(responseInfo));
                return;
            default:
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(((DDOAdSplash) adInterface).mType), " onAdPreloaded: preloadId ：", preloadId, ", responseInfo:", DDODebug.LogToStr(responseInfo));
        }
    }

    /**
     * Logs only the preload id.
     */
    @Override
    public final void onAdsExhausted(String preloadId) {
        switch (this.kind) {
            case 0:
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(((DDOAdInterstitial) adInterface).mType), " onAdsExhausted: preloadId ：", preloadId);
                return;
            case 1:
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(((DDOAdReward) adInterface).mType), " onAdsExhausted: preloadId ：", preloadId);
                return;
            // A kind of 2 or more is cast to DDOAdSplash here, as in the other two callbacks.
            default:
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(((DDOAdSplash) adInterface).mType), " onAdsExhausted: preloadId ：", preloadId);
        }
    }
}
