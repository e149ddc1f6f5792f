package app.mediation;

import app.adcallbacks.MediatedAdListener;

/**
 * A mediating network's AdMob interstitial: AdFullScreenCallback (kind 4) passes the shown ad's
 * events to listener. Its loads go through SlotInterstitialLoad.
 */
public class AdEventForwarderA {

    public final MediatedAdListener listener;

    public AdEventForwarderA(MediatedAdListener listener) {
        this.listener = listener;
    }
}
