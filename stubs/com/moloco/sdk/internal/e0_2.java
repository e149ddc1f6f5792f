// Stand-in for the success result of the Moloco SDK's result type under its R8 name "e0_2" (an ad
// SDK that cannot be had here).
package com.moloco.sdk.internal;

public final class e0_2<S> {

    /** The value that was had. */
    public final S a;

    public e0_2(S value) {
        this.a = value;
    }
}
