package t;

/**
 * The back-press callback of a composable back handler, while a back-press dispatcher
 * ({@link androidx.activity.r_2}) holds it.
 */
public final class d_2 {

    /** The dispatcher it was added to, null once removed. */
    public androidx.activity.r_2 dispatcher;

    /** Takes the callback out of its dispatcher, so back presses no longer reach it. */
    public void remove() {
        if (dispatcher != null) {
            dispatcher.callbacks.remove(this);
            dispatcher = null;
        }
    }
}
