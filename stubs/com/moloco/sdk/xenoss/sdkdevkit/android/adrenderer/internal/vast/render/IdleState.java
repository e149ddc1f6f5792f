// Stand-in for the Moloco SDK's state of a countdown that is over (an ad SDK that cannot be had
// here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

/** A countdown with no time left; there is one instance. */
public final class IdleState {

    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
    }
}
