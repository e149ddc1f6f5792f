package consent;

/**
 * A task that completes once with whether it succeeded; later completions are ignored.
 */
public final class ConsentTaskSource {

    /** Marks results that are not set yet. */
    public static final Object marker = new Object();

    /** marker until completed, then the Boolean result. */
    public volatile Object result = marker;

    /** Completes the task; false when it was already complete. */
    public synchronized boolean complete(boolean success) {
        if (result != marker) {
            return false;
        }
        result = success;
        return true;
    }
}
