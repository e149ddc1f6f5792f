/*
 * Carries only a kind, and invoke only casts the argument to AnalyticsListener. A wrong type
 * throws ClassCastException, and null throws NullPointerException.
 */
package app.tracking;

import analytics.AnalyticsListener;
import analytics.AnalyticsRegistry;

import mediautil.ListenerAction;

/**
 * All four branches cast to AnalyticsListener. Only kind survives construction, and value and
 * collector are discarded.
 */
public final class QuadModeConsumer implements ListenerAction {
    public final int kind;

    public QuadModeConsumer(AnalyticsRegistry collector, int value, int kind) {
        this.kind = kind;
    }
    @Override
    public final void invoke(Object obj) {
        // Kinds 0 to 2 and every other value, including negatives, run the same cast.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).getClass();
                return;
            case 1:
                ((AnalyticsListener) obj).getClass();
                return;
            case 2:
                ((AnalyticsListener) obj).getClass();
                return;
            default:
                ((AnalyticsListener) obj).getClass();
                return;
        }
    }
}
