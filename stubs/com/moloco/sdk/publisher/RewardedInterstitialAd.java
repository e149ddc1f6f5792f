// Stand-in for the Moloco SDK's RewardedInterstitialAd (an ad SDK that cannot be had here).
package com.moloco.sdk.publisher;

/** A rewarded interstitial ad of an ad unit, made by Moloco's create call. */
public final class RewardedInterstitialAd extends AdLoad {

    public RewardedInterstitialAd(String adUnitId) {
        super(adUnitId);
    }
}
