package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The process-wide configuration holder. There is one, made on first use through g.
 */
public final class a0_2 {

    /** The single holder, made on first use, safely across threads. */
    public static final Lazy<a0_2> g = LazyKt.lazy(a0_2::new);

    private a0_2() {
    }
}
