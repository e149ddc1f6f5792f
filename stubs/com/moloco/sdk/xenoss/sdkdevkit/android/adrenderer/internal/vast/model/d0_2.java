// Stand-in for the Moloco SDK's VAST tracking event type under its R8 name "d0_2" (an ad SDK that
// cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model;

/** A VAST tracking event; the ad's trackers are grouped by it. */
public final class d0_2 {
}
