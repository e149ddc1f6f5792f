// Stand-in for the Moloco SDK's VAST companion ad implementation under its R8 name "i_2" (an ad SDK
// that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

import io.ktor.http.Url;

public class i_2 implements m_2 {

    /** The companion's URL, once it is known. */
    public Url i;
}
