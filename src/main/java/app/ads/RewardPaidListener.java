/*
 * Listens on a rewarded ad for paid and earned-reward events and passes both to the owning reward
 * object. A paid event is reported as revenue and to the adapter only when the owner yields an ad.
 * An earned reward sets the owner's loaded flag and reports the reward.
 */
package app.ads;

import app.admob.AdMobAdapter2;
import com.norletor.admob.ad.DDOAdReward;
import com.norletor.util.debug.DDODebug;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardPaidListener implements OnPaidEventListener, OnUserEarnedRewardListener {

    public final DDOAdReward reward;

    public RewardPaidListener(final DDOAdReward reward) {
        this.reward = reward;
    }

    @Override
    public void onPaidEvent(final AdValue adValue) {
        DDODebug.LogD("ddo_admob", DDODebug.LogAdType(reward.mType), " onPaidEvent: ", reward.mNetworkName);
        // A null result skips both reports, so a paid event without a held ad is only logged.
        final RewardedAd rewardedAd = reward.takeRewardedAd();
        if (rewardedAd != null) {
            // Values arrive in micros and are divided by one million: 2,500,000 micros becomes
            // 2.5.
            reward.onAdSdkRevenue(reward.mNetworkName, (double)adValue
                    .getValueMicros() / 1000000.0);
            AdMobAdapter2.onPaidEvent(reward.mType, adValue, rewardedAd.getAdUnitId(), reward.mNetworkName, reward.rewardedAd.getResponseInfo(), reward.mPlaceId);
        }
    }

    @Override
    public void onUserEarnedReward( final RewardItem rewardItem) {
        DDODebug.LogD("ddo_admob", DDODebug.LogAdType(reward.mType), " onUserEarnedReward: ", reward.mNetworkName);
        reward.loaded = true;
        reward.onAdSdkRewarded(reward.mNetworkName);
    }
}
