// Stand-in for the Moloco SDK's MRAID state (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

/** An MRAID ad's state, with the name mraid.getState() gives the page. */
public enum MraidState {
    Default("default"),
    Hidden("hidden");

    public final String value;

    MraidState(String value) {
        this.value = value;
    }
}
