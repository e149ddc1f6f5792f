// Stand-in for the Moloco SDK's native ad title asset under its R8 name "c_2" (an ad SDK that
// cannot be had here).
package com.moloco.sdk.internal.publisher.nativead.model;

/** A title asset. */
public final class c_2 extends e_2 {

    public final String title;

    public c_2(int id, boolean required, String title) {
        super(id, required);
        this.title = title;
    }
}
