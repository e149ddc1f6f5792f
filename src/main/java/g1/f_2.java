package g1;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Compose's ComposableLambdaImpl under its R8 name: a composable function kept under a key; it
 * runs its block, which a later composition may replace, with the arguments it is called with.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class f_2 implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object> {

    public final int key;
    /** Whether the composer tracks its reads (false for a lambda made once, outside composition). */
    public final boolean tracked;
    /** The composable function, taking its arguments then the composer and the changed bits. */
    public kotlin.Function<?> block;

    public f_2(int key, boolean tracked, kotlin.Function<?> block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) block).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object first, Object composer, Object changed) {
        return ((Function3) block).invoke(first, composer, changed);
    }

    @Override
    public Object invoke(Object first, Object second, Object composer, Object changed) {
        return ((Function4) block).invoke(first, second, composer, changed);
    }
}
