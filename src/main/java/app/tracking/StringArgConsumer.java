package app.tracking;

import mediautil.ListenerAction;

/**
 * Both kinds cast to PlayerEventListener. The constructor keeps only kind and drops collector and
 * value.
 */
public final class StringArgConsumer implements ListenerAction {
    public final int kind;

    public StringArgConsumer(EventCollector collector, String value, int kind) {
        this.kind = kind;
    }
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerEventListener) obj).getClass();
                return;
            default:
                ((PlayerEventListener) obj).getClass();
                return;
        }
    }
}
