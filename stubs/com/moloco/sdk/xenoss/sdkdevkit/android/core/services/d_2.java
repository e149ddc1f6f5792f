// Stand-in for the Moloco SDK's button (of its user event builder) under its R8 name "d_2" (an ad
// SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

/** A button an ad shows. */
public final class d_2 {

    public final c_2 type;

    public d_2(c_2 type) {
        this.type = type;
    }
}
