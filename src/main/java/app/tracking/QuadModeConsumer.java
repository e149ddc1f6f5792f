package app.tracking;

import mediautil.ListenerAction;

/**
 * All four branches cast to PlayerEventListener. Only kind survives construction, and value and
 * collector are discarded.
 */
public final class QuadModeConsumer implements ListenerAction {
    public final int kind;

    public QuadModeConsumer(EventCollector collector, int value, int kind) {
        this.kind = kind;
    }
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerEventListener) obj).getClass();
                return;
            case 1:
                ((PlayerEventListener) obj).getClass();
                return;
            case 2:
                ((PlayerEventListener) obj).getClass();
                return;
            default:
                ((PlayerEventListener) obj).getClass();
                return;
        }
    }
}
