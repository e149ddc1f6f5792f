package app.mediation;

import app.adcallbacks.MediatedAdListener;
import app.ads.AdFullScreenCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import forwarding.AdHolder;
import readiness.ReadyTarget;

/**
 * A mediating network's AdMob rewarded ad: RewardedAdCallback (kind 2) reports the load to
 * listener, gives the loaded ad fullScreenCallback, keeps it in holder and tells readyTarget;
 * fullScreenCallback (AdFullScreenCallback kind 5) passes the shown ad's events to listener.
 */
public class AdEventForwarderB {

    public final MediatedAdListener listener;
    public final FullScreenContentCallback fullScreenCallback;
    /** The loaded ad, until it is shown. */
    public final AdHolder holder = new AdHolder();
    /** Told once the ad is held; may be null. */
    public final ReadyTarget readyTarget;

    public AdEventForwarderB(MediatedAdListener listener, ReadyTarget readyTarget) {
        this(listener, readyTarget, 5);
    }

    /** fullScreenKind is the AdFullScreenCallback kind that casts back to this class. */
    protected AdEventForwarderB(MediatedAdListener listener, ReadyTarget readyTarget, int fullScreenKind) {
        this.listener = listener;
        this.readyTarget = readyTarget;
        this.fullScreenCallback = new AdFullScreenCallback(this, fullScreenKind);
    }
}
