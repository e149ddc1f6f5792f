// Stand-in for the Moloco SDK's ad info (an ad SDK that cannot be had here): what the SDK tells
// the publisher about an ad.
package com.moloco.sdk.publisher;

public final class MolocoAd {

    /** The ad unit the ad was loaded for. */
    public final String adUnitId;

    public MolocoAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
