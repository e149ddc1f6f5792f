// Stand-in for a part of the Moloco SDK's ad renderer UI under its R8 name "g_2" (an ad SDK that
// cannot be had here): it holds the link opener its click-through uses (SwitchClickListener's
// opcode 2 opens the clicked URL with it).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.MediaBridge;

public final class g_2 {

    /** Opens the ad's click-through URL outside the app. */
    public final MediaBridge a;

    public g_2(MediaBridge linkOpener) {
        this.a = linkOpener;
    }
}
