// Stand-in for the Moloco SDK's ad info (an ad SDK that cannot be had here): what the SDK tells
// the publisher about an ad.
package com.moloco.sdk.publisher;

public final class MolocoAd {

    /** The ad unit the ad was loaded for. */
    public final String adUnitId;

    /** What the ad earns (the bid's price), when known. */
    public final Float revenue;

    /** The ad source the bid came from, when known. */
    public final String adSource;

    public MolocoAd(String adUnitId, Float revenue, String adSource) {
        this.adUnitId = adUnitId;
        this.revenue = revenue;
        this.adSource = adSource;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
