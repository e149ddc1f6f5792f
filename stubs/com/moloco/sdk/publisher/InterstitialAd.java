// Stand-in for the Moloco SDK's InterstitialAd (an ad SDK that cannot be had here).
package com.moloco.sdk.publisher;

/** An interstitial ad of an ad unit, made by Moloco's create call. */
public final class InterstitialAd extends AdLoad {

    public InterstitialAd(String adUnitId) {
        super(adUnitId);
    }
}
