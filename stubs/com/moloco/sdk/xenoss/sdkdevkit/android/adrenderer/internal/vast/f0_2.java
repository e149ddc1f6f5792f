// Stand-in for top-level functions of the Moloco SDK's VAST code under their R8 name "f0_2" (an ad
// SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import java.util.List;

public final class f0_2 {

    private f0_2() {
    }

    /**
     * What the SDK makes of a list of its VAST values (SwitchFunction's opcode 27). With no SDK
     * behind the stand-in there is nothing to make it from, so it gives null.
     */
    public static Object b(List<?> values) {
        return null;
    }
}
