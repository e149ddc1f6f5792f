// Stand-in for Google Mobile Ads' RewardItem: the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {

    /** How much of the reward is granted. */
    int getAmount();

    /** What the reward is, e.g. "coins". */
    String getType();
}
