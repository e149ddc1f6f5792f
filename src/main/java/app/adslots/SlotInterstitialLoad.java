package app.adslots;

import app.adcallbacks.LoadObserver;
import app.adcallbacks.MediatedAdListener;
import app.ads.AdFullScreenCallback;
import app.mediation.AdEventForwarderA;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * One interstitial load of a mediating network's AdMob adapter, the target of
 * InterstitialLoadListener kind 2: the result goes to callback, and a loaded ad gets
 * fullScreenCallback, is kept in holder and is reported to loadObserver.
 */
public class SlotInterstitialLoad {

    public final MediatedAdListener callback;
    /** Passes the loaded ad's show events on to the network's listener. */
    public final FullScreenContentCallback fullScreenCallback;
    public final InterstitialHolder holder;
    /** Told once the ad is held; may be null. */
    public final LoadObserver loadObserver;

    /** A load for the forwarder's listener; the shown ad's events go through it (kind 4). */
    public SlotInterstitialLoad(AdEventForwarderA forwarder, InterstitialHolder holder, LoadObserver loadObserver) {
        this(forwarder.listener, new AdFullScreenCallback(forwarder, 4), holder, loadObserver);
    }

    protected SlotInterstitialLoad(MediatedAdListener callback, FullScreenContentCallback fullScreenCallback,
            InterstitialHolder holder, LoadObserver loadObserver) {
        this.callback = callback;
        this.fullScreenCallback = fullScreenCallback;
        this.holder = holder;
        this.loadObserver = loadObserver;
    }
}
