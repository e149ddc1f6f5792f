// Stand-in for the Moloco SDK's rendered ad button (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

/** A button an ad screen has shown, as reported to its onButtonRendered: "close" or "privacy". */
public final class AdButton {

    public final String type;

    public AdButton(String type) {
        this.type = type;
    }
}
