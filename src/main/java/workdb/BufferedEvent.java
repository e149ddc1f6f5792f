package workdb;

import analytics.AnalyticsRegistry;
import analytics.EventTime;

import io.bidmachine.media3.common.b;

import playback.PlayerError;

import player.ComponentListener;

/**
 * An event kept until it is handed on: two values and the kind that says what they are. Kind 18
 * is an HTTP response: the status code and the header fields.
 */
public final class BufferedEvent {

    public final Object value;
    public final Object extra;
    public final int kind;

    /** The listener the event is for, set by whoever queues it for a listener; else null. */
    public Object listener;

    public BufferedEvent(Object value, Object extra, int kind) {
        this.value = value;
        this.extra = extra;
        this.kind = kind;
    }

    /**
     * A renderer's input format changed (event 1009): the analytics listeners of the player whose
     * ComponentListener is listener hear it.
     */
    public void send(b format, PlayerError evaluation) {
        AnalyticsRegistry registry = (AnalyticsRegistry) ((ComponentListener) listener).player.analyticsCollector;
        EventTime eventTime = registry.currentEventTime();
        registry.sendEvent(eventTime, 1009, analyticsListener -> analyticsListener.onInputFormatChanged(eventTime, format, evaluation));
    }
}
