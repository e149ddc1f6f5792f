package gs;

import java.util.Objects;

/**
 * A mutable state flow: holds one current value that any thread may read or replace. Updates are
 * atomic, and setting a value equal to the current one keeps the current one.
 */
public final class z1_2 {

    private Object value;

    public z1_2(Object initialValue) {
        this.value = initialValue;
    }

    /** The current value. */
    public synchronized Object getValue() {
        return value;
    }

    /**
     * Compare-and-set: replaces the value with the update only while it still equals the expected
     * one; whether it did (true too when the update equals the current value).
     */
    public synchronized boolean i(Object expect, Object update) {
        if (!Objects.equals(value, expect)) {
            return false;
        }
        if (!Objects.equals(value, update)) {
            value = update;
        }
        return true;
    }

    /** Sets the value. */
    public synchronized void j(Object newValue) {
        if (!Objects.equals(value, newValue)) {
            value = newValue;
        }
    }
}
