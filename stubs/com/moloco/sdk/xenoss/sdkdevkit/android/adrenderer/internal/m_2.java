// Stand-in for an internal class of the Moloco SDK's ad renderer under its R8 name "m_2" (an ad SDK
// that cannot be had here). Only the SDK makes these objects; the project names them in its
// shared task class (androidx.activity.b).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public final class m_2 {

    /**
     * A step of the renderer on the object (a lambda body under its R8 name). With no SDK behind
     * the stand-in there is no ad to render, so the step has nothing to do.
     */
    public static void c(m_2 target) {
    }
}
