// Stand-in for the Moloco SDK's VAST linear (video) ad implementation under its R8 name "j_2" (an ad
// SDK that cannot be had here): its state keeps track of the buttons the ad shows.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2;

import java.util.ArrayList;
import java.util.List;

public class j_2 implements p_2 {

    /** The ad's state. */
    public final State x = new State();

    /** The state of a linear ad. */
    public static final class State {

        /** The buttons on screen. */
        public final ButtonTracker j = new ButtonTracker();
    }

    /** Keeps the buttons on screen, in the order they were shown. */
    public static final class ButtonTracker {

        public final List<d_2> shown = new ArrayList<>();

        /** A button has been shown. */
        public void b(d_2 button) {
            shown.add(button);
        }

        /** The buttons of the type have gone. */
        public void a(c_2 type) {
            shown.removeIf(button -> button.type == type);
        }
    }
}
