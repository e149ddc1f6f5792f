// Stand-in for an internal class of the ironSource SDK under its R8 name (an ad SDK that cannot be
// had here). Only the SDK makes these objects and posts their steps; the project names them in its
// shared task class.
package com.ironsource;

import com.unity3d.ironsourceads.InitListener;

public class L9 {

    /**
     * A step the SDK posts to tell the listener how its start went. With no SDK behind the stand-in
     * nothing was started, so there is nothing to tell.
     */
    public static void c(InitListener listener) {
    }
}
