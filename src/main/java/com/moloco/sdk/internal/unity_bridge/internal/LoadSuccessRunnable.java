/*
 * Defers one onAdLoadSuccess call: the constructor captures the callback, an ad unit id and a
 * type, and run makes the call with that id. Both branches of the switch make the same call, so
 * the type value, 0 or any other, does not change what happens.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;

/**
 * Reports a successful ad load to the Unity load callback.
 */
public final class LoadSuccessRunnable implements Runnable {
    public final int type;
    public final MolocoUnityLoadCallback callback;
    public final String adUnitId;

    public LoadSuccessRunnable(MolocoUnityLoadCallback callback, String adUnitId, int type) {
        this.type = type;
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void run() {
        int type = this.type;
        String adUnitId = this.adUnitId;
        MolocoUnityLoadCallback callback = this.callback;
        switch (type) {
            case 0:
                callback.onAdLoadSuccess(adUnitId);
                return;
            default:
                callback.onAdLoadSuccess(adUnitId);
                return;
        }
    }
}
