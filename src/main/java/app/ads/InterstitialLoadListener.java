/*
 * Receives interstitial load results from Google Mobile Ads and routes them by the int kind to one
 * target: 0 a DDOAdInterstitial, 1 an rc.j_2, 2 a SlotInterstitialLoad and any other value a
 * PlacementInterstitialLoad. onAdLoaded hands every kind to handleLoaded, which holds the per-kind
 * logic, while onAdFailedToLoad switches directly. Kind 0 logs, reports through onAdSdk hooks and
 * keeps or caches the ad. Kinds 2 and above notify a callback, attach a full-screen callback and
 * store the ad on an InterstitialHolder.
 */
package app.ads;

import app.adcallbacks.LoadObserver;
import app.adplacements.PlacementInterstitialLoad;
import app.adslots.InterstitialHolder;
import app.adslots.SlotInterstitialLoad;
import com.norletor.ad.base.DDOAdInterface;
import com.norletor.admob.ad.DDOAdInterstitial;
import com.norletor.util.debug.DDODebug;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    /**
     * Must match the target's type, since each branch casts target and a mismatch throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public InterstitialLoadListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void handleLoaded(InterstitialAd adLoaded) {
        switch (kind) {
            case 0:
                DDOAdInterstitial adInterstitial = (DDOAdInterstitial) target;
                adInterstitial.updateNetworkName(adLoaded);
                DDODebug.LogD("ddo_admob", DDODebug.LogAdType(adInterstitial.mType), " onAdLoaded: ", adInterstitial.mNetworkName, " ad loaded successfully");
                adInterstitial.onAdSdkLoaded(adInterstitial.mNetworkName);
                // With Requests 1 the ad goes into the single interstitialAd field and no further
                // load is requested; with Requests 2 it is appended to mCacheAd and tryLoadAd(0)
                // asks for another. If Requests is not 1 and mCacheAd is null, this method does
                // not store the ad.
                if (adInterstitial.mParamAd.Requests == 1) {
                    adInterstitial.interstitialAd = adLoaded;
                } else if (adInterstitial.mCacheAd != null) {
                    adInterstitial.mCacheAd.add(adLoaded);
                    adInterstitial.tryLoadAd(0);
                }
                break;
            case 1:
                rc.j_2 holder = (rc.j_2) target;
                // The ad is assigned to the target's g field before d.onAdLoaded runs, so that
                // call can already find it there.
                holder.g = adLoaded;
                holder.d.onAdLoaded();
                break;
            case 2:
                super.onAdLoaded(adLoaded);
                SlotInterstitialLoad adapter = (SlotInterstitialLoad) target;
                // The callback is told before the ad is stored in the holder, so code running
                // inside onAdLoaded still sees the holder's previous ad.
                adapter.callback.onAdLoaded();
                adLoaded.setFullScreenContentCallback(adapter.fullScreenCallback);
                InterstitialHolder interstitialCtxHolder = adapter.holder;
                switch (interstitialCtxHolder.kind) {
                    case 0:
                        interstitialCtxHolder.ad = adLoaded;
                        break;
                    default:
                        interstitialCtxHolder.ad = adLoaded;
                        break;
                }
                // putEntry runs only when a LoadObserver was supplied, and it comes last, after
                // the ad is in the holder.
                LoadObserver placementHandler = adapter.loadObserver;
                if (placementHandler != null) {
                    placementHandler.putEntry();
                }
                break;
            default:
                super.onAdLoaded(adLoaded);
                PlacementInterstitialLoad adapter2 = (PlacementInterstitialLoad) target;
                adapter2.callback.onAdLoaded();
                adLoaded.setFullScreenContentCallback(adapter2.fullScreenCallback);
                InterstitialHolder interstitialCtxHolder2 = adapter2.holder;
                switch (interstitialCtxHolder2.kind) {
                    case 0:
                        interstitialCtxHolder2.ad = adLoaded;
                        break;
                    default:
                        interstitialCtxHolder2.ad = adLoaded;
                        break;
                }
                LoadObserver placementHandler2 = adapter2.loadObserver;
                if (placementHandler2 != null) {
                    placementHandler2.putEntry();
                }
                break;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        switch (kind) {
            case 0:
                // Kind 0 reports the code as a string together with the message, then calls
                // tryLoadAd(0) to load again.
                String str = String.valueOf(adError.getCode());
                DDOAdInterface adInterstitial = (DDOAdInterstitial) target;
                DDODebug.LogD("ddo_admob", DDODebug.LogAdType(adInterstitial.mType), " onAdFailedToLoad: ad loading failed, code :", str, ", msg : ", adError.getMessage());
                adInterstitial.onAdSdkLoadFailed(str, adError.getMessage());
                adInterstitial.tryLoadAd(0);
                break;
            case 1:
                ((rc.j_2) target).d.onAdFailedToLoad(adError);
                break;
            case 2:
                super.onAdFailedToLoad(adError);
                ((SlotInterstitialLoad) target).callback.onAdFailedToLoad(adError.getCode(), adError.toString());
                break;
            default:
                super.onAdFailedToLoad(adError);
                ((PlacementInterstitialLoad) target).callback.onAdFailedToLoad(adError.getCode(), adError.toString());
                break;
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd loadedAd) {
        switch (kind) {
            case 0:
                handleLoaded(loadedAd);
                return;
            case 1:
                handleLoaded(loadedAd);
                return;
            case 2:
                handleLoaded(loadedAd);
                return;
            default:
                handleLoaded(loadedAd);
                return;
        }
    }
}
