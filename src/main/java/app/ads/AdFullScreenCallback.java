/*
 * Routes Google Mobile Ads full-screen events (click, show, impression, show failure, dismiss) to
 * one ad owner, picked by the kind code given at construction: 0 interstitial, 1 rewarded, 2
 * rewarded interstitial, 3 splash, and 4 to 7 the listener held by forwarders A to D. The first
 * four kinds log through DDODebug, call the owner's hooks and report to
 * AdMobAdapter2.notifyAdCallback. On close or failure they reset the owner or request a new ad.
 * Forwarder kinds call the superclass and then the wrapped listener. Target and kind must match,
 * since each branch casts target without a check.
 */
package app.ads;

import app.adapter.AdEventForwarderC;
import app.adapter.AdEventForwarderD;
import callback.AdCallType;
import app.admob.AdMobAdapter2;
import app.mediation.AdEventForwarderA;
import app.mediation.AdEventForwarderB;
import com.norletor.admob.ad.DDOAdInterstitial;
import com.norletor.admob.ad.DDOAdReward;
import com.norletor.admob.ad.DDOAdRewardInt;
import com.norletor.admob.ad.DDOAdSplash;
import com.norletor.util.debug.DDODebug;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * One instance serves one ad object. Every callback switches on kind, so a kind with no case in a
 * given callback either gets only the superclass behaviour or, where the default branch casts, is
 * handled as forwarder D.
 */
public final class AdFullScreenCallback extends FullScreenContentCallback {

    /**
     * Selects the branch in every callback and is fixed for the life of the callback.
     */
    public final int kind;
    /**
     * Owner of the ad. Its runtime type must be the one that kind's cases cast to, or the first
     * callback throws ClassCastException.
     */
    public final Object target;

    public AdFullScreenCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdClicked() {
        // Kind 3 has no case here, so a splash click reaches only the superclass and no owner
        // hook.
        switch (this.kind) {
            case 0: {
                DDOAdInterstitial interstitial = (DDOAdInterstitial) this.target;
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(interstitial.mType), " onAdClicked: ", interstitial.mNetworkName);
                interstitial.onAdSdkClick(interstitial.mNetworkName);
                return;
            }
            case 1: {
                DDOAdReward reward = (DDOAdReward) this.target;
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(reward.mType), " onAdClicked: ", reward.mNetworkName);
                reward.onAdSdkClick(reward.mNetworkName);
                return;
            }
            case 2: {
                DDOAdRewardInt ddoari = (DDOAdRewardInt) this.target;
                // Unlike kinds 0 and 1, this log line omits the network name, though the click
                // hook still receives it.
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(ddoari.mType), " onAdClicked");
                ddoari.onAdSdkClick(ddoari.mNetworkName);
                return;
            }
            // Forwarder kinds run the superclass first, then the listener held by the wrapper.
            case 4: {
                super.onAdClicked();
                ((AdEventForwarderA) this.target).listener.onAdClicked();
                return;
            }
            case 5: {
                super.onAdClicked();
                ((AdEventForwarderB) this.target).listener.onAdClicked();
                return;
            }
            case 6: {
                super.onAdClicked();
                ((AdEventForwarderC) this.target).listener.onAdClicked();
                return;
            }
            case 7: {
                super.onAdClicked();
                ((AdEventForwarderD) this.target).listener.onAdClicked();
                return;
            }
            // Catches kind 3 and any code above 7; nothing is forwarded to an owner.
            default: {
                super.onAdClicked();
            }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Chosen below by the owner's loaded flag, for rewarded kinds 1 and 2 only.
        AdCallType success = AdCallType.Success;
        AdCallType cancel = AdCallType.Cancel;
        switch (this.kind) {
            case 0: {
                DDOAdInterstitial interstitial = (DDOAdInterstitial) this.target;
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(interstitial.mType), " onAdDismissedFullScreenContent: ", interstitial.mNetworkName, " ad was closed.");
                interstitial.onAdSdkClose(interstitial.mNetworkName);
                // Interstitials always report Close and have no success or cancel outcome.
                AdMobAdapter2.notifyAdCallback(AdCallType.Close, interstitial.mType, interstitial.mPlaceId, true);
                // Timing 0 resets on close, while timing 1 resets at impression instead (see
                // onAdImpression). For those two values exactly one path resets; for any other
                // value neither does.
                if (interstitial.mLoadingTiming == 0) {
                    interstitial.reset();
                }
                return;
            }
            case 1: {
                DDOAdReward reward = (DDOAdReward) this.target;
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(reward.mType), " onAdDismissedFullScreenContent: ", reward.mNetworkName, " ad was closed.");
                // A loaded value of true reports Success and false reports Cancel; for example, a
                // close with loaded still false yields Cancel.
                if (!reward.loaded) {
                    AdMobAdapter2.notifyAdCallback(cancel, reward.mType, reward.mPlaceId, true);
                } else {
                    AdMobAdapter2.notifyAdCallback(success, reward.mType, reward.mPlaceId, true);
                }
                // The hook receives the flag before the next line clears it, so these two lines
                // must stay in this order. Clearing also makes the next show start from false.
                reward.onAdSdkClose(reward.mNetworkName, reward.loaded);
                reward.loaded = false;
                if (reward.mLoadingTiming == 0) {
                    reward.reset();
                }
                return;
            }
            case 2: {
                DDOAdRewardInt ddoari = (DDOAdRewardInt) this.target;
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(ddoari.mType), " onAdDismissedFullScreenContent: ", ddoari.mNetworkName, " ad was closed.");
                if (!ddoari.loaded) {
                    AdMobAdapter2.notifyAdCallback(cancel, ddoari.mType, ddoari.mPlaceId, true);
                } else {
                    AdMobAdapter2.notifyAdCallback(success, ddoari.mType, ddoari.mPlaceId, true);
                }
                // Unlike kind 1, the flag and ad reference are cleared before the close hook runs,
                // and tryLoadAd is called at once with 0 instead of resetting based on
                // mLoadingTiming.
                ddoari.loaded = false;
                ddoari.rewardedInterstitialAd = null;
                ddoari.onAdSdkClose(ddoari.mNetworkName);
                ddoari.tryLoadAd(0);
                return;
            }
            case 3: {
                DDOAdSplash splash = (DDOAdSplash) this.target;
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(splash.mType), " onAdDismissedFullScreenContent");
                // The used app-open ad is dropped, the close hook runs, and then tryLoadAd(0L)
                // requests the next ad.
                splash.appOpenAd = null;
                splash.onAdSdkClose(splash.mNetworkName);
                splash.tryLoadAd(0L);
                return;
            }
            case 4: {
                super.onAdDismissedFullScreenContent();
                ((AdEventForwarderA) this.target).listener.onAdClosed();
                return;
            }
            case 5: {
                super.onAdDismissedFullScreenContent();
                ((AdEventForwarderB) this.target).listener.onAdClosed();
                return;
            }
            case 6: {
                super.onAdDismissedFullScreenContent();
                ((AdEventForwarderC) this.target).listener.onAdClosed();
                return;
            }
            // Covers kind 7 along with any code that has no case of its own; the target is cast to
            // AdEventForwarderD.
            default: {
                super.onAdDismissedFullScreenContent();
                ((AdEventForwarderD) this.target).listener.onAdClosed();
            }
        }
    }

    /**
     * Each owner kind passes the numeric error code, converted to a string, plus the message to
     * its impression-failure hook, and then the owner is reset or reloaded.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0: {
                String code = String.valueOf(adError.getCode());
                DDOAdInterstitial interstitial = (DDOAdInterstitial) this.target;
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(interstitial.mType), " onAdFailedToShowFullScreenContent: ", interstitial.mNetworkName, " ad display failed, code :", code, ", msg : ", adError.getMessage());
                // Interstitials report through reportShowFailed, while rewarded kinds 1 and 2 use
                // reportCallFailed. The reset here is unconditional, unlike the timing-gated
                // resets in close and impression.
                interstitial.reportShowFailed();
                interstitial.onSdkImpressionFailed(interstitial.mNetworkName, code, adError.getMessage());
                interstitial.reset();
                return;
            }
            case 1: {
                String code = String.valueOf(adError.getCode());
                DDOAdReward reward = (DDOAdReward) this.target;
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(reward.mType), " onAdFailedToShowFullScreenContent: ", reward.mNetworkName, " ，code :", code, ", msg : ", adError.getMessage());
                reward.onSdkImpressionFailed(reward.mNetworkName, code, adError.getMessage());
                reward.reportCallFailed();
                reward.reset();
                return;
            }
            case 2: {
                String code = String.valueOf(adError.getCode());
                DDOAdRewardInt ddoari = (DDOAdRewardInt) this.target;
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(ddoari.mType), " onAdFailedToShowFullScreenContent: code :", code, ", msg : ", adError.getMessage());
                ddoari.onSdkImpressionFailed(ddoari.mNetworkName, code, adError.getMessage());
                // The reference is cleared before tryLoadAd so the failed ad is not kept.
                ddoari.rewardedInterstitialAd = null;
                ddoari.reportCallFailed();
                ddoari.tryLoadAd(0L);
                return;
            }
            case 3: {
                String code = String.valueOf(adError.getCode());
                DDOAdSplash splash = (DDOAdSplash) this.target;
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(splash.mType), " onAdFailedToShowFullScreenContent, code:", code);
                splash.onSdkImpressionFailed(splash.mNetworkName, code, adError.getMessage());
                splash.appOpenAd = null;
                // Splash also runs its close hook on a show failure, so the owner sees a close
                // even though nothing was shown, and then it reloads.
                splash.onAdSdkClose(splash.mNetworkName);
                splash.tryLoadAd(0L);
                return;
            }
            // Forwarder listeners get the raw integer code and adError.toString() rather than the
            // message alone.
            case 4: {
                super.onAdFailedToShowFullScreenContent(adError);
                ((AdEventForwarderA) this.target).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            }
            case 5: {
                super.onAdFailedToShowFullScreenContent(adError);
                ((AdEventForwarderB) this.target).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            }
            case 6: {
                super.onAdFailedToShowFullScreenContent(adError);
                ((AdEventForwarderC) this.target).listener.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            }
            default: {
                super.onAdFailedToShowFullScreenContent(adError);
                ((AdEventForwarderD) this.target).listener.onAdFailedToShow(adError.getCode(), adError.toString());
            }
        }
    }

    /**
     * Only kinds 0 to 2 report AdImpression to the adapter, with the last argument false, unlike
     * the true used on close. Splash impressions come from onAdShowedFullScreenContent instead.
     */
    @Override
    public final void onAdImpression() {
        AdCallType impression = AdCallType.AdImpression;
        switch (this.kind) {
            case 0: {
                DDOAdInterstitial interstitial = (DDOAdInterstitial) this.target;
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(interstitial.mType), " onAdImpression: ", interstitial.mNetworkName, " ad displayed successfully.");
                // The second argument is fixed at 0.00 for every kind that calls this hook.
                interstitial.onAdSdkImpression(interstitial.mNetworkName, 0.00d);
                AdMobAdapter2.notifyAdCallback(impression, interstitial.mType, interstitial.mPlaceId, false);
                // Timing 1 resets right after the impression; this pairs with the timing-0 reset
                // on close.
                if (interstitial.mLoadingTiming == 1) {
                    interstitial.reset();
                }
                return;
            }
            case 1: {
                DDOAdReward reward = (DDOAdReward) this.target;
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(reward.mType), " onAdImpression: ", reward.mNetworkName, " ad displayed successfully.");
                reward.onAdSdkImpression(reward.mNetworkName, 0.00d);
                AdMobAdapter2.notifyAdCallback(impression, reward.mType, reward.mPlaceId, false);
                if (reward.mLoadingTiming == 1) {
                    reward.reset();
                }
                return;
            }
            // There is no timing check, because kind 2 always clears and reloads on close.
            case 2: {
                DDOAdRewardInt ddoari = (DDOAdRewardInt) this.target;
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(ddoari.mType), " onAdImpression: ", ddoari.mNetworkName, " ad displayed successfully.");
                ddoari.onAdSdkImpression(ddoari.mNetworkName, 0.00d);
                AdMobAdapter2.notifyAdCallback(impression, ddoari.mType, ddoari.mPlaceId, false);
                return;
            }
            case 4: {
                super.onAdImpression();
                ((AdEventForwarderA) this.target).listener.onAdImpression();
                return;
            }
            case 5: {
                super.onAdImpression();
                ((AdEventForwarderB) this.target).listener.onAdImpression();
                return;
            }
            case 6: {
                super.onAdImpression();
                ((AdEventForwarderC) this.target).listener.onAdImpression();
                return;
            }
            case 7: {
                super.onAdImpression();
                ((AdEventForwarderD) this.target).listener.onAdImpression();
                return;
            }
            // Kind 3 lands here, so the adapter gets no splash impression from this callback.
            default: {
                super.onAdImpression();
            }
        }
    }

    /**
     * Kinds 0 and 1 break out without calling the superclass or any owner hook. Only splash treats
     * showing as its impression.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                break;
            case 1: {
                DDOAdReward reward = (DDOAdReward) this.target;
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(reward.mType), " onAdShowedFullScreenContent: ", reward.mNetworkName, " ad displayed successfully.");
                break;
            }
            case 2: {
                DDOAdRewardInt ddoari = (DDOAdRewardInt) this.target;
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(ddoari.mType), " onAdShowedFullScreenContent: ", ddoari.mNetworkName);
                return;
            }
            case 3: {
                DDOAdSplash splash = (DDOAdSplash) this.target;
                DDODebug.LogD("acme_admob", DDODebug.LogAdType(splash.mType), " onAdShowedFullScreenContent");
                // Splash counts the show itself as the impression, with the same 0.00 value.
                splash.onAdSdkImpression(splash.mNetworkName, 0.00d);
                return;
            }
            case 4: {
                super.onAdShowedFullScreenContent();
                ((AdEventForwarderA) this.target).listener.onAdOpened();
                return;
            }
            case 5: {
                super.onAdShowedFullScreenContent();
                ((AdEventForwarderB) this.target).listener.onAdOpened();
                return;
            }
            case 6: {
                super.onAdShowedFullScreenContent();
                ((AdEventForwarderC) this.target).listener.onAdOpened();
                return;
            }
            // Assumes forwarder D for kind 7 and any code without its own case.
            default: {
                super.onAdShowedFullScreenContent();
                ((AdEventForwarderD) this.target).listener.onAdOpened();
            }
        }
    }
}
