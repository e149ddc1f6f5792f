// Stand-in for the Moloco SDK's ad load callback (an ad SDK that cannot be had here). With no
// publisher listener behind it, it keeps how the last load ended.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.internal.AdLoadError;
import com.moloco.sdk.internal.ortb.model.BidExtData;
import com.moloco.sdk.publisher.MolocoAd;

import org.json.JSONObject;

/** Keeps the outcome of the last load of its ad unit: the ad loaded, or the error. */
public final class AdLoadCallbackImpl implements AdLoadCallback {

    /** The ad loaded last, or null. */
    public MolocoAd loadedAd;
    /** The timeout the ad was loaded under, in milliseconds. */
    public long loadTimeoutMillis;
    /** The bid's extension data the ad came with. */
    public JSONObject bidExtData;
    /** The error of the last failed load, or null after a success. */
    public AdLoadError error;

    /** The ad is loaded. */
    public void onAdLoaded(MolocoAd ad, long timeoutMillis, JSONObject extData) {
        this.loadedAd = ad;
        this.loadTimeoutMillis = timeoutMillis;
        this.bidExtData = extData;
        this.error = null;
    }

    /** The load failed; extData is the failed bid's extension, or null when no bid was read. */
    public void onAdLoadFailed(AdLoadError error, BidExtData extData) {
        this.loadedAd = null;
        this.error = error;
        this.bidExtData = extData != null ? extData.data : null;
    }
}
