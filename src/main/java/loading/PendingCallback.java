package loading;

/**
 * A result waiting to be handed to its listener, at most once.
 */
public final class PendingCallback {

    public final CallbackQueue owner;
    /** Told the payload; may be null. */
    public final CompletionListener listener;
    public final Object payload;
    /** Set once the callback has run. */
    public boolean done;

    public PendingCallback(CallbackQueue owner, CompletionListener listener, Object payload) {
        this.owner = owner;
        this.listener = listener;
        this.payload = payload;
    }
}
