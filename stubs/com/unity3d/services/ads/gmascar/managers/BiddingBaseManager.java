// Stand-in for Unity Ads' GMA SCAR bidding manager (an ad SDK that cannot be had here): turns the
// collected signals into the bid token it hands on.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BiddingBaseManager {

    /** Receives the bid token; null when there is none. */
    public abstract void onUnityAdsTokenReady(String token);

    /** Hands the token to the manager. */
    public static void b(BiddingBaseManager manager, String token) {
        manager.onUnityAdsTokenReady(token);
    }

    /**
     * Makes the token from the signals, a JSON object of the signals there are, and hands it on;
     * no signals give no token.
     */
    public static void c(BiddingBaseManager manager, BiddingSignals signals) {
        String token = null;
        if (signals != null && (signals.getRvSignal() != null || signals.getInterstitialSignal() != null)) {
            try {
                token = new JSONObject()
                        .putOpt("rvSignal", signals.getRvSignal())
                        .putOpt("interstitialSignal", signals.getInterstitialSignal())
                        .toString();
            } catch (JSONException ignored) {
                // putOpt throws only for a null or non-finite name or value, which strings never are.
            }
        }
        manager.onUnityAdsTokenReady(token);
    }
}
