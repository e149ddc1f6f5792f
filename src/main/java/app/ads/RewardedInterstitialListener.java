/*
 * Listens on a rewarded interstitial for paid and earned-reward events. A paid event goes to the
 * adapter with the ad unit, the mediation adapter class name and the response info, but only while
 * the owner holds an ad. An earned reward sets the owner's loaded flag and reports the reward
 * under the current network name.
 */
package app.ads;

import app.admob.AdMobAdapter2;
import com.norletor.admob.ad.DDOAdRewardInt;
import com.norletor.util.debug.DDODebug;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public final class RewardedInterstitialListener implements OnPaidEventListener, OnUserEarnedRewardListener {

    public final DDOAdRewardInt rewardInt;

    public RewardedInterstitialListener(final DDOAdRewardInt rewardInt) {
        this.rewardInt = rewardInt;
    }

    @Override
    public void onPaidEvent(final AdValue adValue) {
        DDODebug.LogD("ddo_admob", DDODebug.LogAdType(rewardInt.mType), " onPaidEvent: ", rewardInt.mNetworkName);
        final RewardedInterstitialAd rewardedInterstitialAd = rewardInt.rewardedInterstitialAd;
        // With no held ad the paid event is only logged.
        if (rewardedInterstitialAd != null) {
            // The network argument here is the mediation adapter class name from the response, not
            // the stored network name.
            AdMobAdapter2.onPaidEvent(rewardInt.mType, adValue, rewardedInterstitialAd
                    .getAdUnitId(), rewardInt.rewardedInterstitialAd.getResponseInfo().getMediationAdapterClassName(), rewardInt.rewardedInterstitialAd
                    .getResponseInfo(), rewardInt.mPlaceId);
        }
    }

    @Override
    public void onUserEarnedReward( final RewardItem rewardItem) {
        DDODebug.LogD("ddo_admob", DDODebug.LogAdType(rewardInt.mType), " onUserEarnedReward: Advertisement finished playing, send reward.");
        rewardInt.loaded = true;
        rewardInt.onAdSdkRewarded(rewardInt.mNetworkName);
    }
}
