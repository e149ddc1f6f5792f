// Stand-in for a helper class of the Moloco SDK's bid token package under its R8 name "e0_2" (an
// ad SDK that cannot be had here): it reads an MRAID orientation name, and kind 17 is the
// fallback bridge StartupTask sets up for SDK versions 1 to 4.
package com.moloco.sdk.internal.services.bidtoken;

import bridge.Bridge;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation.Orientation;

public final class e0_2 implements Bridge {

    public final int kind;
    public volatile boolean ready;

    public e0_2(int kind) {
        this.kind = kind;
    }

    /** The stand-in's bridge has nothing to start; it is ready once set up. */
    @Override
    public void init() {
        ready = true;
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
