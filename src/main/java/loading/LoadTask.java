package loading;

/**
 * A load that completes once with a result, which may be null. The listener, if any, is told it.
 */
public final class LoadTask {

    /** Told the result; may be null. */
    public final CompletionListener listener;

    public Object result;
    public boolean completed;

    public LoadTask(CompletionListener listener) {
        this.listener = listener;
    }

    /** Completes the load with the result; false when it had already completed. */
    public boolean complete(Object result) {
        synchronized (this) {
            if (completed) {
                return false;
            }
            completed = true;
            this.result = result;
        }
        if (listener != null) {
            listener.onComplete(result);
        }
        return true;
    }
}
