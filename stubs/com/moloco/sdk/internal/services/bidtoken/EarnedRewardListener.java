// Stand-in for a Moloco SDK class (the SDK is not in the build): the reward listener a GAM
// rewarded ad is shown with.
package com.moloco.sdk.internal.services.bidtoken;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Hands an earned reward on to the source it was made with; made with null, the reward goes
 * nowhere.
 */
public final class EarnedRewardListener implements OnUserEarnedRewardListener {

    public final BidTokenSource source;

    public EarnedRewardListener(BidTokenSource source) {
        this.source = source;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        if (source != null) {
            source.onRewardEarned(rewardItem);
        }
    }
}
