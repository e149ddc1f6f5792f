/*
 * Wraps a rewarded ad for the waterfall in the same shape as the interstitial adapter. load builds
 * the request from the ad unit and passes the outcome to a RewardedLoadCallback. show presents the
 * held ad and forwards earned rewards to the ShowCallback. destroy detaches listeners and drops
 * the ad. The rewardedAd field is the shared state, and show reports a failure when it holds no
 * ad.
 */
package adapters.gam;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.dispatch.AdLoadListener;
import ads.dispatch.AdRequestParams;
import ads.dispatch.BaseRewardedAd;
import ads.dispatch.ShowCallback;
import dispatch.ShowCallbackImpl;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import app.core2.TaggedHandler;

import app.transition.AdContext;

import callbacks.RewardedLoadCallback;

import errors.AdError2;

import fullscreen.FullScreenCallback;

import presentation.ShowListener;

import app.velmetro.VelmeTroHelper;

public final class RewardedAdapter extends BaseRewardedAd {
    public RewardedAd rewardedAd;

    public RewardedAdapter(AdContext adContext, AdRequestParams requestParams, AdsFormat adsFormat,
            Waterfall.Configuration.AdUnit adUnit, TaggedHandler taggedHandler) {
        super(adContext, requestParams, adsFormat, adUnit, taggedHandler);
    }

    @Override
    public final void destroy() {
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            // Both callbacks are cleared before the field is nulled, so the ad object no longer
            // holds this adapter's full-screen or paid listeners.
            rewardedAd.setFullScreenContentCallback(null);
            this.rewardedAd.setOnPaidEventListener(null);
            this.rewardedAd = null;
        }
    }

    @Override
    public final void load(Context context, AdLoadListener adLoadListener) {
        Waterfall.Configuration.AdUnit adUnit = this.adUnit;
        // A fresh request is built on each load from the ad unit's current agent and targeting.
        RewardedAd.load(context, adUnit.getAdUnitId(), GamHelper.buildAdRequest(adUnit),
                new RewardedLoadCallback(this, adLoadListener, 4));
    }

    @Override
    public final void show(Activity activity, ShowCallback showCallback) {
        RewardedAd rewardedAd2 = this.rewardedAd;
        if (rewardedAd2 != null) {
            rewardedAd2.setFullScreenContentCallback(new FullScreenCallback(showCallback, 1));
            // The reward listener ignores the reward item itself and only calls onRewarded on the
            // show callback.
            this.rewardedAd.show(activity, new VelmeTroHelper(rewardItem -> showCallback.onRewarded()));
            return;
        }
        // Unlike the interstitial adapter, the failure goes through the ShowListener's delegate
        // processShowFail, so showCallback must be a ShowCallbackImpl whose listener is a
        // ShowListener.
        AdError2 error = AdError2.withMessage("Internal GAM rewarded object is null or not loaded");
        ((ShowListener) ((ShowCallbackImpl) showCallback).listener).delegate.processShowFail(error);
    }
}
