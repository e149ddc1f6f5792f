package core;

import com.norletor.admob.ad.DDOAdReward;

/**
 * A show task an ad unit posts to the main thread, where the ad SDK must show its ads; kind picks
 * it. Kind 29 presents the rewarded ad the DDOAdReward in target has taken out for showing.
 */
public final class IndexedTask implements Runnable {

    public final Object target;
    public final int kind;

    public IndexedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 29) {
            DDOAdReward.presentRewardAd((DDOAdReward) target);
        }
    }
}
