package mobileads;

/**
 * Told about a rewarded ad shown to the user.
 */
public interface RewardedAdListener {

    /** The user watched enough of the ad to earn its reward. */
    void onUserEarnedReward();
}
