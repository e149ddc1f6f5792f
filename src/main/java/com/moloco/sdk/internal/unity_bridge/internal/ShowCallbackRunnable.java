/*
 * Defers one show event for a MolocoAd to a MolocoUnityShowCallback. The constructor stores the
 * callback, the ad and a type, and run forwards only the ad's unit id to the callback method that
 * the type picks.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAd;

/**
 * Forwards a show event to the Unity show callback: 0 hidden, 1 clicked, otherwise shown.
 */
public final class ShowCallbackRunnable implements Runnable {
    public final int type;
    public final MolocoUnityShowCallback callback;
    public final MolocoAd ad;

    public ShowCallbackRunnable(MolocoUnityShowCallback callback, MolocoAd ad, int type) {
        this.type = type;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public final void run() {
        int type = this.type;
        MolocoUnityShowCallback callback = this.callback;
        // ad must be non-null, since every branch calls getAdUnitId on it.
        MolocoAd ad = this.ad;
        switch (type) {
            case 0:
                callback.onAdHidden(ad.getAdUnitId());
                return;
            case 1:
                callback.onAdClicked(ad.getAdUnitId());
                return;
            // Any type other than 0 or 1, such as 2 or -1, reports a show success.
            default:
                callback.onAdShowSuccess(ad.getAdUnitId());
                return;
        }
    }
}
