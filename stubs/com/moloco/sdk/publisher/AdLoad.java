// Stand-in for the Moloco SDK's loadable ad (an ad SDK that cannot be had here). There is no ad
// server: an ad loads from the bid response the mediation's auction hands it, which has to be the
// OpenRTB response's JSON object.
package com.moloco.sdk.publisher;

import org.json.JSONException;
import org.json.JSONObject;

/** An ad of an ad unit that loads from a bid response. */
public abstract class AdLoad {

    /** The ad unit the ad is for. */
    public final String adUnitId;

    protected AdLoad(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads the ad from the bid response and tells the listener: loaded, or AD_BID_PARSE_ERROR when
     * the response is no JSON object.
     */
    public void load(String bidResponseJson, Listener listener) {
        try {
            new JSONObject(bidResponseJson);
        } catch (JSONException | NullPointerException e) {
            listener.onAdLoadFailed(new MolocoAdError(adUnitId, MolocoAdError.ErrorType.AD_BID_PARSE_ERROR));
            return;
        }
        listener.onAdLoadSuccess(MolocoAdKt.createAdInfo(adUnitId));
    }

    /** Hears how a load ended. */
    public interface Listener {

        void onAdLoadSuccess(MolocoAd ad);

        void onAdLoadFailed(MolocoAdError error);
    }
}
