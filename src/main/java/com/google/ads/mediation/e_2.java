package com.google.ads.mediation;

import com.google.android.gms.ads.AdListener;

/**
 * A GAM ad view listener that knows the ad it loads for ({@code b}) and the listener to tell of the
 * result ({@code c}).
 */
public class e_2 extends AdListener {

    /** The ad that is loading. */
    public final Object b;
    /** Told how the load ended. */
    public final Object c;

    public e_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
