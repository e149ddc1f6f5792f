/*
 * Carries only a kind, and invoke only checks that the argument is an AnalyticsListener. A wrong
 * type throws ClassCastException, and null throws NullPointerException.
 */
package app.tracking;

import analytics.AnalyticsListener;
import analytics.AnalyticsRegistry;

import mediautil.ListenerAction;

import playback.PlayerError;

/**
 * Both kinds cast to AnalyticsListener. media, stats and collector are not stored, only kind.
 */
public final class MediaConsumer implements ListenerAction {
    public final int kind;

    public MediaConsumer(AnalyticsRegistry collector, androidx.media3.common.b media, PlayerError stats, int kind) {
        this.kind = kind;
    }
    @Override
    public final void invoke(Object obj) {
        // Any kind other than 0 takes the default branch, which does the same thing.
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
