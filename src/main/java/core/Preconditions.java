package core;

/**
 * Checks of the arguments a method is given.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /** Throws IllegalArgumentException unless the expression holds. */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Throws IllegalArgumentException with the message unless the expression holds. */
    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
