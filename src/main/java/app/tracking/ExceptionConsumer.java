/*
 * Acts on a listener chosen by kind, but each branch only casts the argument to AnalyticsListener.
 * A wrong type throws ClassCastException, and null throws NullPointerException.
 */
package app.tracking;

import analytics.AnalyticsListener;
import analytics.AnalyticsRegistry;

import mediautil.ListenerAction;

/**
 * Every kind casts to AnalyticsListener. The error and collector passed in are not kept, only
 * kind.
 */
public final class ExceptionConsumer implements ListenerAction {
    public final int kind;

    public ExceptionConsumer(AnalyticsRegistry collector, Exception error, int kind) {
        this.kind = kind;
    }
    @Override
    public final void invoke(Object obj) {
        // Kinds above 2 and negative kinds all reach the default branch, which does the same as
        // cases 0 to 2.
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
