package m0;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * The scale of animation durations that a coroutine context carries (Compose's
 * MotionDurationScale): 2 makes animations take twice as long, 0 turns them off.
 */
public final class t_2 extends AbstractCoroutineContextElement {

    public static final CoroutineContext.Key<t_2> KEY = new CoroutineContext.Key<t_2>() {
    };

    public final float scaleFactor;

    public t_2(float scaleFactor) {
        super(KEY);
        this.scaleFactor = scaleFactor;
    }

    /** The duration scale context carries, 1 when it carries none. */
    public static float h(CoroutineContext context) {
        t_2 scale = context.get(KEY);
        return scale == null ? 1f : scale.scaleFactor;
    }
}
