// Stand-in for the Moloco SDK's creative type under its R8 name "m_2" (an ad SDK that cannot be
// had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

/**
 * What kind of creative an ad carries: a VAST video, an MRAID page or a static image, each also
 * as a template, which its own template view shows.
 */
public enum m_2 {
    VAST,
    MRAID,
    STATIC,
    TEMPLATE_VAST,
    TEMPLATE_MRAID,
    TEMPLATE_STATIC,
    UNKNOWN
}
