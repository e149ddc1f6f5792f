// Stand-in for an ad renderer of the Moloco SDK under its R8 name "r_2" (an ad SDK that cannot be
// had here): the project combines two of its flags into a state that is true while both are.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class r_2 {

    /** The scope the renderer's states are kept in. */
    public final CoroutineScope e;
    /** The part of the renderer that gives the second flag. */
    public final Part f;
    /** The renderer's own flag. */
    public final Flow<Boolean> h;

    public r_2(CoroutineScope scope, Part part, Flow<Boolean> flag) {
        this.e = scope;
        this.f = part;
        this.h = flag;
    }

    /** A part of the renderer with a flag of its own. */
    public static final class Part {

        public final Flow<Boolean> g;

        public Part(Flow<Boolean> flag) {
            this.g = flag;
        }
    }
}
