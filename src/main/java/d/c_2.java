package d;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's shared image loader, one per process, made on first use.
 */
public final class c_2 {

    /** The one instance, created the first time its value is read. */
    public static final Lazy<c_2> i = LazyKt.lazy(c_2::new);
}
