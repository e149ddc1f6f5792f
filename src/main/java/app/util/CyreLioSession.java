package app.util;

import android.text.TextUtils;

import app.runner.TaskQueue;
import app.velmetro.VelmeTroHelper;

import com.norletor.util.debug.DDODebug;

import cyrelio.CyreLioListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import errors.ErrorReporter;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The CyreLio analytics session, one per process, made on first use. It keeps the events and
 * user-property changes it is given, in order, and the running event timers, and sends the
 * records by HTTP POST to the server address it was started with. The address is a setting of
 * the app config (no address is built in); records wait in the session until a server takes
 * them, and those a server refuses are sent again with the next upload.
 */
public final class CyreLioSession {

    private static final String LOG_TAG = "ddo_cyrelio";

    public static final Lazy<CyreLioSession> instance = LazyKt.lazy(CyreLioSession::new);

    /** The app's CyreLio id, sent with every upload; "" until started. */
    private String appId = "";
    /** Where uploads are POSTed; "" until started, and nothing is sent while it is empty. */
    private String serverUrl = "";
    /** The store channel the app was installed from, sent with every upload. */
    private String channel = "";
    /** Whether each upload's body is written to the log. */
    private boolean debug;

    /** Records not yet taken by the server, oldest first. */
    private final List<JSONObject> pending = new ArrayList<>();
    /** Running timers by event name. */
    private final Map<String, Timer> timers = new HashMap<>();
    /** Told how each upload went; set by upload, and from then on new records are sent soon. */
    private CyreLioListener listener;
    /** Whether an upload of new records is already queued. */
    private boolean uploadQueued;
    /** Held through each upload, so two uploads never send, or drop, the same records. */
    private final Object sendLock = new Object();

    /**
     * Takes the session's settings. Records kept before this are sent by the next upload.
     */
    public synchronized void start(String appId, String serverUrl, String channel, boolean debug) {
        this.appId = appId == null ? "" : appId;
        this.serverUrl = serverUrl == null ? "" : serverUrl;
        this.channel = channel == null ? "" : channel;
        this.debug = debug;
    }

    /**
     * Keeps an event; properties is copied, so later changes to it are not sent.
     */
    public void track(String eventName, JSONObject properties) throws JSONException {
        add(record("track", eventName, properties));
    }

    /**
     * Keeps a change of the user's properties: type says how the server applies them
     * ("#user_set", "#user_set_once", "#user_add").
     */
    public void setUserProperties(String type, JSONObject properties) throws JSONException {
        add(record(type, null, properties));
    }

    /**
     * Starts, or starts again, the timer of the event at the elapsed-realtime now (ms).
     */
    public synchronized void timerStart(String eventName, long now) {
        Timer timer = new Timer();
        timer.startedAt = now;
        timers.put(eventName, timer);
    }

    /**
     * Stops the event's timer counting until it is resumed; a timer already paused, or none,
     * is left as it is.
     */
    public synchronized void timerPause(String eventName, long now) {
        Timer timer = timers.get(eventName);
        if (timer != null && !timer.paused) {
            timer.counted += now - timer.startedAt;
            timer.paused = true;
        }
    }

    /**
     * Lets a paused timer count again from now.
     */
    public synchronized void timerResume(String eventName, long now) {
        Timer timer = timers.get(eventName);
        if (timer != null && timer.paused) {
            timer.startedAt = now;
            timer.paused = false;
        }
    }

    /**
     * Ends the event's timer and gives the time it counted, in ms, paused spans left out; -1
     * when the event has no timer.
     */
    public synchronized long timerEnd(String eventName, long now) {
        Timer timer = timers.remove(eventName);
        if (timer == null) {
            return -1;
        }
        return timer.paused ? timer.counted : timer.counted + now - timer.startedAt;
    }

    /**
     * Sends the kept records now, on the caller's thread, and tells listener how it went; from
     * then on new records are sent on the CyreLio task queue as they come, to the same
     * listener.
     */
    public void upload(CyreLioListener listener) {
        synchronized (this) {
            this.listener = listener;
        }
        send();
    }

    private JSONObject record(String type, String eventName, JSONObject properties) throws JSONException {
        JSONObject copy = new JSONObject();
        if (properties != null) {
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                copy.put(key, properties.opt(key));
            }
        }
        JSONObject record = new JSONObject();
        record.put("#event_type", type);
        if (eventName != null) {
            record.put("#event_name", eventName);
        }
        record.put("#event_time", System.currentTimeMillis());
        record.put("properties", copy);
        return record;
    }

    private void add(JSONObject record) {
        boolean queue;
        synchronized (this) {
            pending.add(record);
            // Without a listener nobody has asked for uploads yet, and without an address there
            // is nowhere to send: the record waits.
            queue = listener != null && !uploadQueued && !TextUtils.isEmpty(serverUrl);
            if (queue) {
                uploadQueued = true;
            }
        }
        if (queue) {
            TaskQueue.getInstance().post(this::send);
        }
    }

    /**
     * POSTs every kept record in one body; the server's 2xx answer drops them from the session,
     * anything else keeps them for the next upload.
     */
    private void send() {
        synchronized (sendLock) {
            sendPending();
        }
    }

    private void sendPending() {
        List<JSONObject> batch;
        CyreLioListener to;
        String url;
        JSONObject body = new JSONObject();
        synchronized (this) {
            uploadQueued = false;
            batch = new ArrayList<>(pending);
            to = listener;
            url = serverUrl;
            try {
                body.put("app_id", appId);
                body.put("channel", channel);
                body.put("events", new JSONArray(batch));
            } catch (JSONException e) {
                DDODebug.LogE(LOG_TAG, e);
                return;
            }
        }
        if (batch.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            if (to != null) {
                to.onUploadFailed(batch.size(), "no server address");
            }
            return;
        }
        String data = body.toString();
        if (debug) {
            DDODebug.LogD(LOG_TAG, "upload: ", data);
        }
        k.e_2 response = VelmeTroHelper.postRequest(url, data, "application/json", null);
        if (response.b >= 200 && response.b < 300) {
            synchronized (this) {
                // Records added while the request ran stay behind the sent ones.
                pending.subList(0, batch.size()).clear();
            }
            if (to != null) {
                to.onUploaded(batch.size());
            }
        } else if (to != null) {
            to.onUploadFailed(batch.size(), response.b == 0 ? String.valueOf(response.f) : "HTTP " + response.b);
        }
    }

    /** An event's timer: the ms counted before the last pause, and when it last began counting. */
    private static final class Timer {
        long startedAt;
        long counted;
        boolean paused;
    }
    /** The session's error reporter. */
    public static final ErrorReporter errorReporter = new ErrorReporter();
}
