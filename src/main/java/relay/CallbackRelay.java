package relay;

/**
 * Passes an event on to its callback; posted as e_2 action 14 so the callback runs on the thread of
 * the handler it is posted to.
 */
public final class CallbackRelay {

    public final RelayCallback callback;

    public CallbackRelay(RelayCallback callback) {
        this.callback = callback;
    }
}
