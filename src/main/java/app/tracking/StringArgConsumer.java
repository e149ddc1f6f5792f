package app.tracking;

import analytics.AnalyticsListener;
import analytics.AnalyticsRegistry;

import mediautil.ListenerAction;

/**
 * Both kinds cast to AnalyticsListener. The constructor keeps only kind and drops collector and
 * value.
 */
public final class StringArgConsumer implements ListenerAction {
    public final int kind;

    public StringArgConsumer(AnalyticsRegistry collector, String value, int kind) {
        this.kind = kind;
    }
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).getClass();
                return;
            default:
                ((AnalyticsListener) obj).getClass();
                return;
        }
    }
}
