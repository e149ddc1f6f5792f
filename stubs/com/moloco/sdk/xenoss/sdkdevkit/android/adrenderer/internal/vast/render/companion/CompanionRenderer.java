// Stand-in for the Moloco SDK's VAST companion renderer type (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

/** Renders a VAST ad's companion (m_2), its end card. */
public interface CompanionRenderer {
}
