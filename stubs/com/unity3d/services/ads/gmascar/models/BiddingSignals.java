// Stand-in for Unity Ads' GMA SCAR bidding signals (an ad SDK that cannot be had here): the
// signals collected for rewarded and interstitial ads; either may be null.
package com.unity3d.services.ads.gmascar.models;

public final class BiddingSignals {

    private final String rvSignal;
    private final String interstitialSignal;

    public BiddingSignals(String rvSignal, String interstitialSignal) {
        this.rvSignal = rvSignal;
        this.interstitialSignal = interstitialSignal;
    }

    public String getRvSignal() {
        return rvSignal;
    }

    public String getInterstitialSignal() {
        return interstitialSignal;
    }
}
