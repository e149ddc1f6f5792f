/*
 * Holds a value and a kind, and invoke only checks the argument's type for that kind. A mismatched
 * type throws ClassCastException, and a null argument throws NullPointerException.
 */
package app.tracking;

import analytics.AnalyticsListener;

import callbacks.CallbackAction;
import events.Event;
import mediautil.ListenerAction;
import player.PlayerListener;
import support.Evaluator;

/**
 * level is not stored. In invoke(), kind 0 expects AnalyticsListener, kind 1 expects
 * PlayerListener, and any other kind expects Event.
 */
public final class ObjectFloatConsumer implements ListenerAction, CallbackAction, Evaluator {
    public final int kind;
    /**
     * Apart from kind, this is the only constructor argument kept, and none of the methods shown
     * read it.
     */
    public final Object value;

    public ObjectFloatConsumer(Object value, float level, int kind) {
        this.kind = kind;
        this.value = value;
    }
    @Override
    public final void invoke(Object obj) {
        // Kinds 2 and up, and negative kinds, all expect an Event.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).getClass();
                return;
            case 1:
                ((PlayerListener) obj).getClass();
                return;
            default:
                ((Event) obj).getClass();
                return;
        }
    }
}
