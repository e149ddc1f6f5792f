package playback;

import android.os.Handler;

import ads.dispatch.ActionRunnable;

import java.util.ArrayList;
import java.util.List;

import source.MediaPeriodId;

/**
 * A player's queue of media periods, in play order. Each change of the queue goes to the analytics
 * collector (an analytics.AnalyticsRegistry) on its handler's thread (ActionRunnable 1), and so do
 * the DRM errors of its periods (through their LoadCallbackHolder).
 */
public final class PeriodLoader {

    public final Object collector;
    public final Handler handler;

    public PeriodLoader(Object collector, Handler handler) {
        this.collector = collector;
        this.handler = handler;
    }

    /** The queue is now periods; reading is the period being read (may be null when none are). */
    public void notifyQueueUpdate(List<MediaPeriodId> periods, MediaPeriodId reading) {
        handler.post(new ActionRunnable(this, new ArrayList<>(periods), reading, 1));
    }
}
