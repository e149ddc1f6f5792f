// Stand-in for a part of the Moloco SDK's ad renderer UI under its R8 name "r_2" (an ad SDK that
// cannot be had here): it is told which buttons an ad has put on screen (SwitchFunction's
// opcode 20).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2;

import java.util.ArrayList;
import java.util.List;

public final class r_2 {

    /** The buttons rendered, in the order they were rendered. */
    public final List<d_2> rendered = new ArrayList<>();

    /** A button has been rendered. */
    public void b(d_2 button) {
        rendered.add(button);
    }
}
