package app.util;

import org.json.JSONArray;
import org.json.JSONException;

import app.analytics.AnalyticsStore;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.future.FutureKt;

/**
 * Reads the events that the CyreLio analytics store holds for sending: a warm-up
 * ({@code delayedWarmup}) loads up to ten as a JSON array, which a {@link ViewCallback} of kind 0
 * keeps in {@link #text} and parses into {@link #events}. A read that fails is made again later,
 * after 1 s, then twice as long each time, at most an hour.
 */
public final class WebBridge {

    private static final long MAX_RETRY_DELAY_MS = 60 * 60 * 1000L;

    public final AnalyticsStore analyticsStore;
    /** The text of the last read. */
    public final Ref.ObjectRef<String> text = new Ref.ObjectRef<>();
    /** The events parsed from it. */
    public final Ref.ObjectRef<Object> events = new Ref.ObjectRef<>();
    private int retryCount;

    public WebBridge(AnalyticsStore analyticsStore) {
        this.analyticsStore = analyticsStore;
    }

    /** The failed reads so far. */
    public int getRetryCount() {
        return retryCount;
    }

    public void updateRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /** The events of a read: its text is a JSON array. */
    public JSONArray parseInfo(String text) throws JSONException {
        return new JSONArray(text);
    }

    /** Reads again after 2^(retryCount - 1) s, at most an hour. */
    public void scheduleRetry() {
        long delayMs = Math.min(1000L << Math.min(Math.max(retryCount - 1, 0), 12), MAX_RETRY_DELAY_MS);
        app.core.TaskRunner.instance.schedule(this::read, delayMs);
    }

    /**
     * Loads the events (within 5 s) on the store's scope and hands the text to a kind-0 callback; a
     * read that times out or fails counts as a failure. Nothing happens when the store has no
     * database.
     */
    private void read() {
        FutureKt.future(app.runner.TaskRunner.get(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> DelayedWarmupKt.delayedWarmup(this, continuation))
                .whenComplete((result, error) -> {
                    if (error != null) {
                        updateRetryCount(retryCount + 1);
                        scheduleRetry();
                    } else if (result != null) {
                        new ViewCallback(text, events, this, 0).invoke(result);
                    }
                });
    }
}
