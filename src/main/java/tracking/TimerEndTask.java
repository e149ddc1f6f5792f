package tracking;

import com.norletor.util.debug.DDODebug;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Ends an event's CyreLio timer at the elapsed-realtime time (ms) and tracks the event with the
 * given properties plus "#event_duration", the seconds the timer counted. An event whose timer
 * was never started is logged and not tracked.
 */
public final class TimerEndTask implements Runnable {

    private static final String LOG_TAG = "ddo_cyrelio";

    private final String eventName;
    private final long time;
    private final ServiceHolder service;
    private final JSONObject properties;

    public TimerEndTask(String eventName, long time, ServiceHolder service, JSONObject properties) {
        this.eventName = eventName;
        this.time = time;
        this.service = service;
        this.properties = properties;
    }

    @Override
    public void run() {
        long counted = service.session.timerEnd(eventName, time);
        if (counted < 0) {
            DDODebug.LogE(LOG_TAG, "no timer for event " + eventName);
            return;
        }
        try {
            // A copy, so the caller's object is left as it was.
            JSONObject withDuration = new JSONObject();
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                withDuration.put(key, properties.opt(key));
            }
            withDuration.put("#event_duration", counted / 1000.0);
            service.track(withDuration, eventName, false);
        } catch (JSONException e) {
            DDODebug.LogE(LOG_TAG, e);
        }
    }
}
