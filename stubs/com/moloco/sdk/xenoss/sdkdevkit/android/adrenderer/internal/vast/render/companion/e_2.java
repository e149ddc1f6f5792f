// Stand-in for the Moloco SDK's VAST companion error event under its R8 name "e_2" (an ad SDK that
// cannot be had here): the renderer error a companion (i_2) met (SwitchFunction's opcode 28).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2;

public final class e_2 {

    /** The error. */
    public final c_2 error;

    public e_2(c_2 error) {
        this.error = error;
    }
}
