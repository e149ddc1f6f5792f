package util;

import java.util.function.Consumer;

/**
 * Tells the listeners of a store one of its states. Kind 1 is a change of state.
 */
public final class StoreNotifyTask implements Runnable {

    public final ObservableStore store;
    public final Object state;
    public final int kind;

    public StoreNotifyTask(ObservableStore store, Object state, int kind) {
        this.store = store;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Consumer<Object> listener : store.listeners) {
            listener.accept(state);
        }
    }
}
