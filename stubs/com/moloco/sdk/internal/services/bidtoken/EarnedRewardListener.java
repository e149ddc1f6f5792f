// Stand-in for a Moloco SDK class used as a rewarded ad's reward listener (an ad SDK that cannot be
// had here): Google Mobile Ads asks for one when the ad is shown.
package com.moloco.sdk.internal.services.bidtoken;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class EarnedRewardListener implements OnUserEarnedRewardListener {

    /** The bid token source it was made with; may be null. */
    public final BidTokenSource source;

    public EarnedRewardListener(BidTokenSource source) {
        this.source = source;
    }

    /** Does nothing with the reward. */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
    }
}
