package managerads;

import mobileads.RewardedAdListener;

/**
 * A Google Ad Manager rewarded ad as the adapter shows it, with the listener that hears when the
 * user earns the reward.
 */
public final class ManagerRewardedAdWrapper {

    public final RewardedAdListener listener;

    public ManagerRewardedAdWrapper(RewardedAdListener listener) {
        this.listener = listener;
    }
}
