package tags;

/**
 * Failing on purpose (Kotlin's error(message)).
 */
public final class Tags {

    private Tags() {
    }

    /**
     * Never returns: throws IllegalStateException whose message is the value's text ("null" for
     * null).
     */
    public static void fail(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }
}
