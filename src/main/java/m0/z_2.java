package m0;

import androidx.compose.animation.core.Animation;
import androidx.compose.runtime.MutableState;

import z0.c3_2;
import z0.j1_2;

/** One animation of an {@link e0_2}, and the value it shows. */
public final class z_2 {

    /** The value shown. */
    public final MutableState<Object> e;
    public final Animation f;
    /** Whether it has ended. */
    public boolean g;
    /** Set to start again from the next frame's play time. */
    public boolean h;
    /** The play time it started at, in nanoseconds. */
    public long i;
    /** The transition it belongs to. */
    public final e0_2 j;

    @SuppressWarnings("unchecked")
    public z_2(e0_2 transition, Object initialValue, Animation animation) {
        this.j = transition;
        this.e = new j1_2(initialValue, c3_2.a);
        this.f = animation;
    }
}
