// Stand-in for the Moloco SDK's show listener of rewarded interstitial ads
// (RewardedInterstitialAdShowListenerImpl) under its R8 name "h_2" (an ad SDK that cannot be had
// here). With no publisher listener behind it, it keeps the rewards it grants.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.publisher.MolocoAd;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {

    /** The ad unit the listener reports for. */
    public final String d;

    /**
     * Whether the reward is granted as soon as the close or skip button shows (a feature flag);
     * otherwise the user has to click for it.
     */
    public final boolean e;

    /** The ad infos rewards were granted with, in order. */
    public final List<MolocoAd> rewards = new ArrayList<>();

    public h_2(String adUnitId, boolean rewardOnSkipButton) {
        this.d = adUnitId;
        this.e = rewardOnSkipButton;
    }

    /** Grants the user the reward of the ad. */
    public void a(MolocoAd ad) {
        rewards.add(ad);
    }
}
