// Stand-in for the failure result of the Moloco SDK's result type under its R8 name "d0_2" (an ad
// SDK that cannot be had here).
package com.moloco.sdk.internal;

public final class d0_2<F> {

    /** What failed. */
    public final F a;

    public d0_2(F failure) {
        this.a = failure;
    }
}
