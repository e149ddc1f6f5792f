// Stand-in for the Moloco SDK's MRAID "setOrientationProperties" command under its R8 name "e0_2"
// (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation.Orientation;

public final class e0_2 extends f0_2 {

    /** Whether the ad lets the device rotate it. */
    public final boolean a;

    /** The orientation the ad asks for. */
    public final Orientation b;

    public e0_2(boolean allowOrientationChange, Orientation forceOrientation) {
        this.a = allowOrientationChange;
        this.b = forceOrientation;
    }
}
