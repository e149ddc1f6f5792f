// Stand-in for a task class of the ad SDKs under its R8 name in ironSource's package (an ad SDK
// that cannot be had here); the kind picks the task. Kind 29 starts the load of a mediation ad.
package com.ironsource;

import android.content.Context;

import ads.dispatch.Ad;
import ads.dispatch.AdLoadListener;

public final class rh_2 implements Runnable {

    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public rh_2(Object a, Object b, Object c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** Kind 29: loads ad a with context b, telling listener c; the other kinds are the SDK's own. */
    @Override
    public void run() {
        if (d == 29) {
            ((Ad) a).load((Context) b, (AdLoadListener) c);
        } else {
            throw new UnsupportedOperationException("rh_2 kind " + d);
        }
    }
}
