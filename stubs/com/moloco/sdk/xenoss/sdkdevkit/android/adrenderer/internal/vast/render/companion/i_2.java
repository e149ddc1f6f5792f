// Stand-in for the Moloco SDK's VAST companion ad implementation under its R8 name "i_2" (an ad SDK
// that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

import io.ktor.http.Url;

public class i_2 implements m_2 {

    /** The companion's URL, once it is known. */
    public Url i;

    /** The last error the companion met; null while it has met none. */
    public e_2 error;

    /** The companion met an error (SwitchFunction's opcode 28): it is kept as the last one. */
    public void a(e_2 event) {
        error = event;
    }
}
