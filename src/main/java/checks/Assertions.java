package checks;

/**
 * Checks on values that throw NullPointerException when they fail.
 */
public final class Assertions {

    private Assertions() {
    }

    /** Returns the value, or throws NullPointerException when it is null. */
    public static <T> T checkValue(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
