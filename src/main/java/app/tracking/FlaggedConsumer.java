package app.tracking;

import mediautil.ListenerAction;

/**
 * All branches cast to PlayerEventListener. The constructors keep only kind, so value, flag and
 * collector have no effect.
 */
public final class FlaggedConsumer implements ListenerAction {
    public final int kind;

    /**
     * This constructor fixes kind at 1.
     */
    public FlaggedConsumer(int value, EventCollector collector, boolean flag) {
        this.kind = 1;
    }

    public FlaggedConsumer(EventCollector collector, boolean flag, int value, int kind) {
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
            default:
                ((PlayerEventListener) obj).getClass();
                return;
        }
    }
}
