// Stand-in for the Moloco SDK's ad orientation (an ad SDK that cannot be had here): the
// orientation an ad asks for, as MRAID's forceOrientation names it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation;

public enum Orientation {
    Portrait,
    Landscape,
    None
}
