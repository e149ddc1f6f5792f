package support;

/** Helpers of the Compose lambdas. */
public final class Utils {

    private Utils() {
    }

    /** Checks a lambda's argument: null throws NullPointerException. */
    public static void consume(Object value) {
        if (value == null) {
            throw new NullPointerException("argument is null");
        }
    }
}
