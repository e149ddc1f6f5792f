package app.tracking;

import callbacks.CallbackAction;
import events.Event;
import listeners.Listener;
import mediautil.ListenerAction;
import support.Evaluator;

/**
 * level is not stored. In invoke(), kind 0 expects PlayerEventListener, kind 1 expects Listener,
 * and any other kind expects Event.
 */
public final class ObjectFloatConsumer implements ListenerAction, CallbackAction, Evaluator {
    public final int kind;
    public final Object value;

    public ObjectFloatConsumer(Object value, float level, int kind) {
        this.kind = kind;
        this.value = value;
    }
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerEventListener) obj).getClass();
                return;
            case 1:
                ((Listener) obj).getClass();
                return;
            default:
                ((Event) obj).getClass();
                return;
        }
    }
}
