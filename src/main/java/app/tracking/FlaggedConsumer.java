package app.tracking;

import analytics.AnalyticsListener;
import analytics.AnalyticsRegistry;

import mediautil.ListenerAction;

/**
 * All branches cast to AnalyticsListener. The constructors keep only kind, so value, flag and
 * collector have no effect.
 */
public final class FlaggedConsumer implements ListenerAction {
    public final int kind;

    /**
     * This constructor fixes kind at 1.
     */
    public FlaggedConsumer(int value, AnalyticsRegistry collector, boolean flag) {
        this.kind = 1;
    }

    public FlaggedConsumer(AnalyticsRegistry collector, boolean flag, int value, int kind) {
        this.kind = kind;
    }
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).getClass();
                return;
            case 1:
                ((AnalyticsListener) obj).getClass();
                return;
            default:
                ((AnalyticsListener) obj).getClass();
                return;
        }
    }
}
