// Stand-in for the Moloco SDK's MRAID command type under its R8 name "f0_2" (an ad SDK that cannot
// be had here): one command an ad's mraid.js sends through an mraid:// URL.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

/** The commands are c0_2 (expand), d0_2 (open), a0_2 (close) and e0_2 (setOrientationProperties). */
public abstract class f0_2 {

    f0_2() {
    }
}
