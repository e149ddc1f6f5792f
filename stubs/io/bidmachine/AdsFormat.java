// Stand-in for BidMachine's AdsFormat (an ad SDK that cannot be had here): the ad formats a
// network adapter can be asked to load; only the ones used here.
package io.bidmachine;

public enum AdsFormat {
    Banner,
    Banner_320x50,
    Banner_300x250,
    Banner_728x90,
    Interstitial,
    InterstitialStatic,
    InterstitialVideo,
    Rewarded,
    RewardedStatic,
    RewardedVideo,
    /** Native ads, which the GAM adapter does not serve. */
    Native
}
