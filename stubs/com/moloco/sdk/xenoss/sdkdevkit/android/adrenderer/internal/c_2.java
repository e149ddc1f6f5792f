// Stand-in for an MRAID ad renderer of the Moloco SDK under its R8 name "c_2" (an ad SDK that cannot
// be had here): it holds the MRAID controller its clicks go through (SwitchFunction's opcode 24).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.w_2;

public final class c_2 {

    /** The ad's MRAID controller. */
    public final w_2 e;

    public c_2(w_2 controller) {
        this.e = controller;
    }
}
