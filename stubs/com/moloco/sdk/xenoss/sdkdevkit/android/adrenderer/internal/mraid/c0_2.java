// Stand-in for the Moloco SDK's MRAID "expand" command under its R8 name "c0_2" (an ad SDK that
// cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import android.net.Uri;

public final class c0_2 extends f0_2 {

    /** The page to show expanded, or null to expand the ad's own content. */
    public final Uri a;

    public c0_2(Uri url) {
        this.a = url;
    }
}
