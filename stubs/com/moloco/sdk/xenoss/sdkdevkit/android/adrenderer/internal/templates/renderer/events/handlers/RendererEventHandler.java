// Stand-in for the Moloco SDK's renderer event handler type (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers;

/** Handles the events an ad's renderer reports; PersistentEventHandler is one. */
public interface RendererEventHandler {
}
