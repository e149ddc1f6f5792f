package m0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.collection.MutableVector;

import z0.c3_2;
import z0.j1_2;

/**
 * An animation that runs for as long as it is shown (Compose's InfiniteTransition): each frame
 * moves its animations ({@link z_2}) on to the time played since its start.
 */
public final class e0_2 {

    /** Its animations. */
    public final MutableVector a = new MutableVector();
    /** Set when the animations have changed; a frame clears it. */
    @SuppressWarnings("unchecked")
    public final MutableState<Boolean> b = new j1_2(Boolean.FALSE, c3_2.a);
    /** The frame time it started at, in nanoseconds; Long.MIN_VALUE before the first frame. */
    public long c = Long.MIN_VALUE;
    /** Whether any animation has not ended. */
    @SuppressWarnings("unchecked")
    public final MutableState<Boolean> d = new j1_2(Boolean.FALSE, c3_2.a);
}
