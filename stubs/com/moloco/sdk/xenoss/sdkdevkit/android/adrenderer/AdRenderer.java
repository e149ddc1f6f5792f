// Stand-in for the Moloco SDK's ad renderer type (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

/** Something that renders an ad. */
public interface AdRenderer {
}
