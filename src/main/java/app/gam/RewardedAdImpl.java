/*
 * Loads and shows a GAM RewardedAd in the same way as the interstitial wrapper, adding reward
 * delivery. load passes a RewardedLoadCallback for the result. show attaches a FullScreenCallback
 * and a new reward listener for each show, or reports failure when rewardedAd is null. destroy
 * detaches the callbacks and drops the reference.
 */
package app.gam;

import adapters.gam.GamHelper;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.moloco.sdk.internal.services.bidtoken.BidTokenSource;
import com.moloco.sdk.internal.services.bidtoken.EarnedRewardListener;

import ads.dispatch.AdLoadListener;
import ads.dispatch.AdRequestParams;
import ads.dispatch.BaseRewardedAd;
import ads.dispatch.ShowCallback;
import ads.dispatch.ShowCallbackImpl;

import app.core2.TaggedHandler;
import app.transition.AdContext;

import callbacks.RewardedLoadCallback;

import fullscreen.FullScreenCallback;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import errors.AdError2;

import listeners.AdShowHandler;

public final class RewardedAdImpl extends BaseRewardedAd {

    /**
     * Null means there is nothing to show. destroy resets it to null, so a later show takes the
     * failure path.
     */
    public RewardedAd rewardedAd;

    public RewardedAdImpl(AdContext adContext,
                   AdRequestParams requestParams,
                   AdsFormat format,
                   Waterfall.Configuration.AdUnit providerModuleConfig,
                   TaggedHandler taggedHandler) {
        super(adContext, requestParams, format, providerModuleConfig, taggedHandler);
    }

    @Override
    public void load(Context context, AdLoadListener loadCallback) {
        RewardedAd.load(context,
                adUnit.getAdUnitId(),
                GamHelper.buildAdRequest(adUnit),
                new RewardedLoadCallback(this, loadCallback,  5));
    }

    @Override
    public void show(Activity activity, ShowCallback showCallback) {
        // The failure branch casts showCallback to ShowCallbackImpl and its target to
        // AdShowHandler, then reports through showListener.processShowFail. Other callback types
        // throw ClassCastException.
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenCallback(showCallback, 2));
            // show requires a reward listener: a new EarnedRewardListener for each show hands the
            // reward to the show callback.
            rewardedAd.show(activity, new EarnedRewardListener(reward -> showCallback.onRewarded()));
        } else {
            // The failure is reported through the handler held by the callback
            ((AdShowHandler) ((ShowCallbackImpl) showCallback).target).showListener
                    .processShowFail(AdError2.withMessage("Internal GAM rewarded object is null or not loaded"));
        }
    }

    @Override
    public void destroy() {
        if (rewardedAd != null) {
            // Both callbacks are cleared before the reference is dropped, so the released ad no
            // longer calls back into this wrapper.
            rewardedAd.setFullScreenContentCallback(null);
            rewardedAd.setOnPaidEventListener(null);
            rewardedAd = null;
        }
    }
}
