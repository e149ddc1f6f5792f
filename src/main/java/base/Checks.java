package base;

/**
 * Checks on state that throw IllegalStateException when they fail.
 */
public final class Checks {

    private Checks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
