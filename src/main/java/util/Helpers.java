package util;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import lazymode.InitMode;

/** Small shared helpers. */
public final class Helpers {

    private Helpers() {}

    /** A Kotlin lazy value computed by the initializer on first use, guarded as the mode says. */
    public static <T> Lazy<T> lazyWith(InitMode mode, Function0<? extends T> initializer) {
        LazyThreadSafetyMode safety;
        switch (mode) {
            case SYNCHRONIZED:
                safety = LazyThreadSafetyMode.SYNCHRONIZED;
                break;
            case PUBLICATION:
                safety = LazyThreadSafetyMode.PUBLICATION;
                break;
            default:
                safety = LazyThreadSafetyMode.NONE;
                break;
        }
        return LazyKt.lazy(safety, initializer);
    }

    /** Returns the value, or throws IllegalStateException when it has not been set (is null). */
    public static <T> T requireSet(T value) {
        if (value == null) {
            throw new IllegalStateException();
        }
        return value;
    }
}
