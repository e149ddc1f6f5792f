// Stand-in for a Moloco SDK type (the SDK is not in the build): what an EarnedRewardListener hands
// the earned reward to.
package com.moloco.sdk.internal.services.bidtoken;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface BidTokenSource {

    void onRewardEarned(RewardItem reward);
}
