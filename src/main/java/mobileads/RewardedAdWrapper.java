package mobileads;

/**
 * A Google Mobile Ads rewarded ad as the adapter shows it, with the listener that hears when the
 * user earns the reward.
 */
public final class RewardedAdWrapper {

    public final RewardedAdListener listener;

    public RewardedAdWrapper(RewardedAdListener listener) {
        this.listener = listener;
    }
}
