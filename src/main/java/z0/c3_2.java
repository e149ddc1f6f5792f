package z0;

import java.util.Objects;

/** Compose's structural equality policy under its R8 name: two state values are the same when equal. */
public final class c3_2 {

    public static final c3_2 a = new c3_2();

    private c3_2() {
    }

    /** Whether setting next over current changes nothing. */
    public boolean equivalent(Object current, Object next) {
        return Objects.equals(current, next);
    }
}
