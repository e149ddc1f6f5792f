// Stand-in for the Moloco SDK's MRAID "open" command under its R8 name "d0_2" (an ad SDK that
// cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import android.net.Uri;

public final class d0_2 extends f0_2 {

    /** The URL to open outside the ad. */
    public final Uri a;

    public d0_2(Uri url) {
        this.a = url;
    }
}
