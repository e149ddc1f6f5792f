package app.adapter;

import app.adcallbacks.MediatedAdListener;
import app.mediation.AdEventForwarderA;

/**
 * The other mediating network's AdMob interstitial: AdFullScreenCallback (kind 6) passes the shown
 * ad's events to listener. Its loads go through PlacementInterstitialLoad.
 */
public final class AdEventForwarderC extends AdEventForwarderA {

    public AdEventForwarderC(MediatedAdListener listener) {
        super(listener);
    }
}
