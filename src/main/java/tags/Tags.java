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

    /**
     * The advertising id is stored (e_2 action 13); a waiter that is a Runnable is run.
     */
    public static void onAdvertisingIdLoaded(Object waiter) {
        if (waiter instanceof Runnable) {
            ((Runnable) waiter).run();
        }
    }
}
