package util;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Holds a state; each new state is told to the listeners, later, through the dispatcher.
 */
public final class ObservableStore {

    public Object state;
    /** Where the listeners are told. */
    public final Handler dispatcher;
    public final CopyOnWriteArrayList<Consumer<Object>> listeners = new CopyOnWriteArrayList<>();

    public ObservableStore(Object state, Handler dispatcher) {
        this.state = state;
        this.dispatcher = dispatcher;
    }
}
