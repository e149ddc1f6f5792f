package app.tracking;

import mediautil.ListenerAction;
import output.TrackConfig;

/**
 * Only kind is stored from the constructor. Every kind casts to PlayerEventListener.
 */
public final class PassthroughConsumer implements ListenerAction {
    public final int kind;

    /**
     * collector and config are not kept.
     */
    public PassthroughConsumer(EventCollector collector, TrackConfig config, int kind) {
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
