// Stand-in for the Moloco SDK's renderer error (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

/** Why a renderer could not show its ad; LoadError is the kind its page gives. */
public abstract class RendererError {
}
