// Stand-in for the Moloco SDK's page load error (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

/** The ad's page failed to load; TooManyRedirectsError is one known kind. */
public class LoadError extends RendererError {

    /** The web view's description of the failure, e.g. net::ERR_NAME_NOT_RESOLVED. */
    public final String description;

    public LoadError(String description) {
        this.description = description;
    }

    /** For the kinds that name themselves. */
    LoadError() {
        this(null);
    }

    @Override
    public String toString() {
        return description;
    }
}
