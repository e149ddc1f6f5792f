// Stand-in for the Moloco SDK's state of a running countdown (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

/** A countdown that still runs, with the whole seconds it has left. */
public final class ActiveState {

    public final int secondsLeft;

    public ActiveState(int secondsLeft) {
        this.secondsLeft = secondsLeft;
    }

    // A state flow passes a value on only when it differs from the last, so states are compared
    // by their seconds.
    @Override
    public boolean equals(Object other) {
        return other instanceof ActiveState && ((ActiveState) other).secondsLeft == secondsLeft;
    }

    @Override
    public int hashCode() {
        return secondsLeft;
    }
}
