// Stand-in for the Moloco SDK's web view flow provider type (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

/** Gives flows that follow a web view. */
public interface WebViewFlowProvider {
}
