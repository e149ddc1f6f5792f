/*
 * Handles the load result for a rewarded interstitial. On failure it clears the held ad, reports
 * the error code and message, and asks for another load. On success it records the network name,
 * stores the ad and attaches the owner's paid and full-screen callbacks.
 */
package app.ads;

import com.norletor.admob.ad.DDOAdRewardInt;
import com.norletor.util.debug.DDODebug;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedInterstitialCallback extends RewardedInterstitialAdLoadCallback {

    public final DDOAdRewardInt rewardInt;

    public RewardedInterstitialCallback(final DDOAdRewardInt rewardInt) {
        this.rewardInt = rewardInt;
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        final String value = String.valueOf(loadAdError.getCode());
        DDODebug.LogD("ddo_admob", DDODebug.LogAdType(rewardInt.mType), " onAdFailedToLoad: ", rewardInt.mNetworkName, "，code :", value, ", msg : ", DDODebug.LogStr(loadAdError.getCode()));
        // Cleared before the failure is reported, so nothing that reacts to the failure still sees
        // an earlier ad.
        rewardInt.rewardedInterstitialAd = null;
        rewardInt.onAdSdkLoadFailed(value, loadAdError
                .getMessage());
        rewardInt.tryLoadAd(0L);
    }

    @Override
    public void onAdLoaded(final RewardedInterstitialAd rewardedInterstitialAd) {
        // The name is updated first so the log line and the load report below both carry this ad's
        // network.
        DDOAdRewardInt.updateNetworkName(rewardInt, rewardedInterstitialAd);
        DDODebug.LogD("ddo_admob", DDODebug.LogAdType(rewardInt.mType), " onAdLoaded: ", rewardInt.mNetworkName);
        rewardInt.onAdSdkLoaded(rewardInt.mNetworkName);
        rewardInt.rewardedInterstitialAd = rewardedInterstitialAd;
        // The paid listener is optional; the full-screen callback below is attached in every case.
        if (rewardInt.paidListener != null) {
            rewardedInterstitialAd.setOnPaidEventListener(rewardInt.paidListener);
        }
        rewardInt.rewardedInterstitialAd.setFullScreenContentCallback(rewardInt.fullScreenCallback);
    }
}
