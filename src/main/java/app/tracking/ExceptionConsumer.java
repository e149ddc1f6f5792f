package app.tracking;

import mediautil.ListenerAction;

/**
 * Every kind casts to PlayerEventListener. The error and collector passed in are not kept, only
 * kind.
 */
public final class ExceptionConsumer implements ListenerAction {
    public final int kind;

    public ExceptionConsumer(EventCollector collector, Exception error, int kind) {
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
