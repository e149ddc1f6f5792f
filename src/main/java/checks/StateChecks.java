package checks;

/**
 * Checks on an object's state that throw IllegalStateException when they fail.
 */
public final class StateChecks {

    private StateChecks() {
    }

    /** Returns the value, or throws IllegalStateException when it is null. */
    public static <T> T requireSet(T value) {
        if (value == null) {
            throw new IllegalStateException();
        }
        return value;
    }
}
