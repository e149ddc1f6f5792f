/*
 * Runnable that defers one step on a rewarded interstitial to whichever thread runs it: action 0
 * requests an ad, and any other value presents one.
 */
package app.ads;

import com.norletor.admob.ad.DDOAdRewardInt;

public final class RewardIntTask implements Runnable {

    public final int action;
    public final DDOAdRewardInt rewardInt;

    public RewardIntTask(final DDOAdRewardInt rewardInt, final int action) {
        this.action = action;
        this.rewardInt = rewardInt;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0: {
                DDOAdRewardInt.requestRewardedInterstitial(rewardInt);
            }
            break;
            default: {
                DDOAdRewardInt.presentRewardedInterstitial(rewardInt);
            }
        }
    }
}
