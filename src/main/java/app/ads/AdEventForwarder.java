/*
 * Relays Google Mobile Ads banner events (click, close, failed load, impression, load and open) to
 * one target object, and the int kind chosen at construction decides which cast and handling each
 * event gets. Kinds 0 and 1 log through DDODebug and call the target's own onAdSdk hooks,
 * sometimes followed by tryLoadAd(0). Kinds 3 and 4 call the AdListener base method and then the
 * target's callback, and kind 2 is handled only on load and failed load. In onAdFailedToLoad and
 * onAdLoaded the default branch casts to PlacementBannerLoad, while the other events only call the
 * base method for unlisted kinds.
 */
package app.ads;

import android.text.TextUtils;
import android.view.ViewGroup;

import callback.AdCallType;
import app.admob.AdMobAdapter2;
import app.adplacements.PlacementBanner;
import app.adplacements.PlacementBannerLoad;
import app.adslots.SlotBanner;
import app.adslots.SlotBannerLoad;
import com.norletor.ad.DDOAdsStatus;
import com.norletor.admob.ad.DDOAdBanner;
import com.norletor.admob.ad.DDOAdNativeBanner;
import com.norletor.util.debug.DDODebug;
import com.dream.onet.dragon.puzzle.R;
import com.google.android.ads.mediationtestsuite.dataobjects.TestResult;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Forwards AdMob {@link AdListener} events to the object it was created for;
 * {@code kind} tells which type that object is.
 */
public final class AdEventForwarder extends AdListener {
    /**
     * Selects the branch in every override and must match the runtime type of target for any
     * branch that casts it; otherwise a ClassCastException is thrown when that event arrives.
     */
    public final int kind;
    /**
     * Held as Object and cast per event: kind 0 expects DDOAdBanner, 1 DDOAdNativeBanner, 2 rc.a,
     * 3 SlotBannerLoad and 4 PlacementBannerLoad.
     */
    public final Object target;

    public AdEventForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdClicked() {
        // Kinds 0 and 1 pass the network name to onAdSdkClick without calling the base method,
        // while kind 2 and unlisted kinds reach the default and only run the base AdListener
        // method.
        switch (kind) {
            case 0:
                DDOAdBanner banner = (DDOAdBanner) target;
                DDODebug.LogD("ddo_admob", DDODebug.LogAdType(banner.mType), " onAdClicked: ", banner.mNetworkName);
                banner.onAdSdkClick(banner.mNetworkName);
                break;
            case 1:
                DDOAdNativeBanner native_share = (DDOAdNativeBanner) target;
                DDODebug.LogD("ddo_admob", DDODebug.LogAdType(native_share.mType), " onAdClicked: ", native_share.mNetworkName);
                native_share.onAdSdkClick(native_share.mNetworkName);
                break;
            case 3:
                super.onAdClicked();
                ((SlotBannerLoad) target).callback.onAdClicked();
                break;
            case 4:
                super.onAdClicked();
                ((PlacementBannerLoad) target).callback.onAdClicked();
                break;
            default:
                super.onAdClicked();
                break;
        }
    }

    @Override
    public void onAdClosed() {
        // A native banner (kind 1) answers a close by requesting a new load with tryLoadAd(0),
        // whereas a plain banner (kind 0) reports it through onAdSdkClose.
        switch (kind) {
            case 0:
                DDOAdBanner banner = (DDOAdBanner) target;
                DDODebug.LogD("ddo_admob", DDODebug.LogAdType(banner.mType), " onAdClosed");
                banner.onAdSdkClose(banner.mNetworkName);
                break;
            case 1:
                DDOAdNativeBanner native_share = (DDOAdNativeBanner) target;
                DDODebug.LogD("ddo_admob", DDODebug.LogAdType(native_share.mType), " onAdClosed: ", native_share.mNetworkName);
                native_share.tryLoadAd(0);
                break;
            case 3:
                super.onAdClosed();
                ((SlotBannerLoad) target).callback.onAdClosed();
                break;
            case 4:
                super.onAdClosed();
                ((PlacementBannerLoad) target).callback.onAdClosed();
                break;
            default:
                super.onAdClosed();
                break;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        switch (kind) {
            case 0:
                DDOAdBanner banner = (DDOAdBanner) target;
                // Refreshes mNetworkName first, so the log line and onAdSdkLoadFailed read the
                // value set by updateNetworkName.
                DDOAdBanner.updateNetworkName(banner);
                String code = String.valueOf(adError.getCode());
                DDODebug.LogD("ddo_admob", DDODebug.LogAdType(banner.mType), " onAdLoadFailed: ", banner.mNetworkName, " ,code :", code, ",message:", adError.getMessage());
                banner.onAdSdkLoadFailed(code, adError.getMessage());
                // A fresh load starts only after the failure has been reported; kind 1 follows the
                // same report-then-retry order.
                banner.tryLoadAd(0);
                break;
            case 1:
                String code2 = String.valueOf(adError.getCode());
                DDOAdNativeBanner native_share = (DDOAdNativeBanner) target;
                DDODebug.LogD("ddo_admob", DDODebug.LogAdType(native_share.mType), " onAdLoadFailed: ", native_share.mNetworkName, " failed, code :", code2, ", msg : ", adError.getMessage());
                native_share.onAdSdkLoadFailed(code2, adError.getMessage());
                native_share.tryLoadAd(0);
                break;
            case 2:
                rc.a holder = (rc.a) target;
                // Kind 2 acts only while the target's boolean e is false: it first records a
                // failure TestResult built from the error code, then passes the original
                // LoadAdError on, and no base method is called for this kind.
                if (!holder.e) {
                    holder.a.G(TestResult.getFailureResult(adError.getCode()));
                    holder.b.onAdFailedToLoad(adError);
                }
                break;
            case 3:
                super.onAdFailedToLoad(adError);
                SlotBannerLoad adapter2 = (SlotBannerLoad) target;
                SlotBanner banner2 = adapter2.banner;
                ViewGroup adMobBannerViewHolder = banner2.container;
                // The ad view is detached only when both the container and the view are non-null;
                // if either is null, removal is skipped but the callback still gets the code and
                // message.
                if (adMobBannerViewHolder != null) {
                    AdView adMobView = banner2.adView;
                    if (adMobView != null) {
                        adMobBannerViewHolder.removeView(adMobView);
                    }
                }
                int code3 = adError.getCode();
                String error = adError.getMessage();
                adapter2.callback.onAdFailedToLoad(code3, error);
                break;
            // Every kind other than 0 to 3, kind 4 included, lands here and is cast to
            // PlacementBannerLoad; the handling mirrors kind 3.
            default:
                super.onAdFailedToLoad(adError);
                PlacementBannerLoad adapter = (PlacementBannerLoad) target;
                PlacementBanner banner3 = adapter.banner;
                ViewGroup adMobBannerViewHolder2 = banner3.container;
                if (adMobBannerViewHolder2 != null) {
                    AdView adMobView2 = banner3.adView;
                    if (adMobView2 != null) {
                        adMobBannerViewHolder2.removeView(adMobView2);
                    }
                }
                int code4 = adError.getCode();
                String error2 = adError.getMessage();
                adapter.callback.onAdFailedToLoad(code4, error2);
                break;
        }
    }

    @Override
    public void onAdImpression() {
        switch (kind) {
            case 0:
                DDOAdBanner banner = (DDOAdBanner) target;
                DDODebug.LogD("ddo_admob", DDODebug.LogAdType(banner.mType), " onAdImpression: ", banner.mNetworkName);
                banner.onAdSdkImpression(banner.mNetworkName, 0.0d);
                break;
            case 1:
                DDOAdNativeBanner native_share = (DDOAdNativeBanner) target;
                DDODebug.LogD("ddo_admob", DDODebug.LogAdType(native_share.mType), " onAdImpression: ", native_share.mNetworkName);
                native_share.onAdSdkImpression(native_share.mNetworkName, 0.0d);
                break;
            case 3:
                super.onAdImpression();
                ((SlotBannerLoad) target).callback.onAdImpression();
                break;
            case 4:
                super.onAdImpression();
                ((PlacementBannerLoad) target).callback.onAdImpression();
                break;
            default:
                super.onAdImpression();
                break;
        }
    }

    @Override
    public void onAdLoaded() {
        switch (kind) {
            case 0:
                DDOAdBanner banner = (DDOAdBanner) target;
                DDOAdBanner.updateNetworkName(banner);
                // Stores whether the loaded AdView is collapsible in hasPendingRequest; when it is
                // false, the log line ends with " not collapsible.".
                banner.hasPendingRequest = banner.adView.isCollapsible();
                DDODebug.LogD("ddo_admob", DDODebug.LogAdType(banner.mType), " onAdLoaded: ", banner.mNetworkName, banner.hasPendingRequest ? " " : " not collapsible.");
                banner.onAdSdkLoaded(banner.mNetworkName);
                AdMobAdapter2.notifyAdCallback(AdCallType.AdLoaded, banner.mType, banner.mPlaceId, false);
                // The banner is shown at once only when its status is already Ad_Ready; otherwise
                // only the SDK hook and the AdLoaded notification above take place.
                if (banner.mAdStatus == DDOAdsStatus.Ad_Ready) {
                    banner.showAd();
                }
                // The paid-event listener is attached after any showAd call, on every kind 0 load.
                banner.adView.setOnPaidEventListener(banner.initTask);
                break;
            case 1:
                DDOAdNativeBanner native_share = (DDOAdNativeBanner) target;
                // For kind 1 a load is only logged; no hook on the target is called from here.
                DDODebug.LogD("ddo_admob", DDODebug.LogAdType(native_share.mType), " onAdLoaded\uff1a", native_share.mNetworkName);
                break;
            case 2:
                rc.a holder = (rc.a) target;
                if (!holder.e) {
                    String str = holder.a();
                    // TextUtils.equals would treat two nulls as equal, so the explicit null check
                    // sends a null str to the no-fill branch; with str "x" and d() also "x", the
                    // success path runs.
                    if (str != null && TextUtils.equals(str, holder.a.f().d())) {
                        holder.a.G(TestResult.SUCCESS);
                        holder.b.onAdLoaded(holder);
                    } else {
                        // Builds a no-fill LoadAdError with code 3, the
                        // R.string.gmts_error_no_fill_message text and domain "undefined", so the
                        // failure listener gets the same shape as an SDK error; getFailureResult
                        // gets the same code 3.
                        LoadAdError noFillAdError = new LoadAdError(3, rc.i_2.a().getString(R.string.gmts_error_no_fill_message), "undefined", null, null);
                        holder.a.G(TestResult.getFailureResult(3));
                        holder.b.onAdFailedToLoad(noFillAdError);
                    }
                }
                break;
            case 3:
                super.onAdLoaded();
                ((SlotBannerLoad) target).callback.onAdLoaded();
                break;
            // As in onAdFailedToLoad, the default casts to PlacementBannerLoad, covering kind 4
            // and any unlisted kind.
            default:
                super.onAdLoaded();
                ((PlacementBannerLoad) target).callback.onAdLoaded();
                break;
        }
    }

    @Override
    public void onAdOpened() {
        // Kinds 0 and 1 only log the open, while kinds 3 and 4 call the base method and then their
        // callback.
        switch (kind) {
            case 0:
                DDOAdBanner banner = (DDOAdBanner) target;
                DDODebug.LogD("ddo_admob", DDODebug.LogAdType(banner.mType), banner.mNetworkName, "  onAdOpened");
                break;
            case 1:
                DDODebug.LogD("ddo_admob", DDODebug.LogAdType(((DDOAdNativeBanner) target).mType), " onAdOpened");
                break;
            case 3:
                super.onAdOpened();
                ((SlotBannerLoad) target).callback.onAdOpened();
                break;
            case 4:
                super.onAdOpened();
                ((PlacementBannerLoad) target).callback.onAdOpened();
                break;
            default:
                super.onAdOpened();
                break;
        }
    }
}
