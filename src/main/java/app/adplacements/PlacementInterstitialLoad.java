package app.adplacements;

import app.adapter.AdEventForwarderC;
import app.adcallbacks.LoadObserver;
import app.ads.AdFullScreenCallback;
import app.adslots.InterstitialHolder;
import app.adslots.SlotInterstitialLoad;

/**
 * One interstitial load of the other mediating network's AdMob adapter, the target of
 * InterstitialLoadListener's default kind; it works as a {@link SlotInterstitialLoad}.
 */
public final class PlacementInterstitialLoad extends SlotInterstitialLoad {

    /** A load for the forwarder's listener; the shown ad's events go through it (kind 6). */
    public PlacementInterstitialLoad(AdEventForwarderC forwarder, InterstitialHolder holder, LoadObserver loadObserver) {
        super(forwarder.listener, new AdFullScreenCallback(forwarder, 6), holder, loadObserver);
    }
}
