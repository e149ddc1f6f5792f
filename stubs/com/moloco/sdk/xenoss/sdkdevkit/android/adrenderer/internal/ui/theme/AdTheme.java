// Stand-in for the Moloco SDK's ad theme (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme;

import g1.f_2;

import z0.Composer;

/** The Material theme ad screens are drawn in. */
public final class AdTheme {

    private AdTheme() {
    }

    /** Runs content in the theme (dark or light); there is no drawing here, so only content runs. */
    public static void theme(boolean darkTheme, f_2 content, Composer composer, int changed, int defaults) {
        xd.e_2.b(null, null, null, content, composer, 0, 7);
    }
}
