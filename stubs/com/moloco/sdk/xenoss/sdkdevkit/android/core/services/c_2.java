// Stand-in for the Moloco SDK's button type (of its user event builder) under its R8 name "c_2" (an
// ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

/** The kinds of button an ad shows. */
public enum c_2 {
    CLOSE,
    SKIP,
    MUTE,
    CTA
}
