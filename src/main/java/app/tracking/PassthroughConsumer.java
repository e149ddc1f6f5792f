/*
 * Carries only a kind, and invoke only casts the argument to AnalyticsListener, throwing
 * ClassCastException for another type.
 */
package app.tracking;

import analytics.AnalyticsListener;
import analytics.AnalyticsRegistry;

import mediautil.ListenerAction;
import output.TrackConfig;

/**
 * Only kind is stored from the constructor. Every kind casts to AnalyticsListener.
 */
public final class PassthroughConsumer implements ListenerAction {
    public final int kind;

    public PassthroughConsumer(AnalyticsRegistry collector, TrackConfig config, int kind) {
        this.kind = kind;
    }
    @Override
    public final void invoke(Object obj) {
        // Any kind besides 0 reaches the default branch, with the same effect as case 0.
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
