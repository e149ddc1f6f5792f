// Stand-in for a helper class of the Moloco SDK's bid token package under its R8 name "e0_2" (an
// ad SDK that cannot be had here); the one member here reads an MRAID orientation name.
package com.moloco.sdk.internal.services.bidtoken;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation.Orientation;

public final class e0_2 {

    private e0_2() {
    }

    /**
     * The orientation MRAID's forceOrientation names: "portrait", "landscape" or "none"; null for
     * any other name or none.
     */
    public static Orientation e(String name) {
        if (name == null) {
            return null;
        }
        switch (name) {
            case "portrait":
                return Orientation.Portrait;
            case "landscape":
                return Orientation.Landscape;
            case "none":
                return Orientation.None;
            default:
                return null;
        }
    }
}
