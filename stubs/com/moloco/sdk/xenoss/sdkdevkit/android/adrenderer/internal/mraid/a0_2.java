// Stand-in for the Moloco SDK's MRAID "close" command under its R8 name "a0_2" (an ad SDK that
// cannot be had here): it has no parameters, so there is one instance.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

public final class a0_2 extends f0_2 {

    /** The one close command. */
    public static final a0_2 b = new a0_2();

    private a0_2() {
    }
}
