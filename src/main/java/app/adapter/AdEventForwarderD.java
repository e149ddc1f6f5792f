package app.adapter;

import app.adcallbacks.MediatedAdListener;
import app.mediation.AdEventForwarderB;
import readiness.ReadyTarget;

/**
 * The other mediating network's AdMob rewarded ad: RewardedAdCallback (default kind) handles its
 * load as for {@link AdEventForwarderB}, and AdFullScreenCallback (kind 7) its shown ad's events.
 */
public final class AdEventForwarderD extends AdEventForwarderB {

    public AdEventForwarderD(MediatedAdListener listener, ReadyTarget readyTarget) {
        super(listener, readyTarget, 7);
    }
}
