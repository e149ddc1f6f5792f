package tracking;

import app.util.CyreLioSession;
import app.velmetro.VelmeTroHelper;

import com.norletor.util.debug.DDODebug;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CyreLio's tracking service: checks the events and user-property changes it is given and hands
 * them to the CyreLio session (VelmeTroHelper.getRegistry()), which sends them on.
 */
public final class ServiceHolder {

    private static final String LOG_TAG = "ddo_cyrelio";

    private static final ServiceHolder instance = new ServiceHolder(VelmeTroHelper.getRegistry());

    /** The session the records go to. */
    public final CyreLioSession session;

    private ServiceHolder(CyreLioSession session) {
        this.session = session;
    }

    /**
     * Where Kotlin callers find the one service, as ServiceHolder.Companion.getInstance().
     */
    public static final class Companion {

        private Companion() {
        }

        public static ServiceHolder getInstance() {
            return instance;
        }
    }

    /**
     * Tracks the event with its properties (null for none). Names starting with '#' belong to
     * the tracker's own preset events, so a custom event (preset false) under such a name, or an
     * event without a name, is dropped and logged.
     */
    public void track(JSONObject properties, String eventName, boolean preset) {
        if (eventName == null || eventName.isEmpty() || (!preset && eventName.startsWith("#"))) {
            DDODebug.LogE(LOG_TAG, "event name not allowed: " + eventName);
            return;
        }
        try {
            session.track(eventName, properties);
        } catch (JSONException e) {
            DDODebug.LogE(LOG_TAG, e);
        }
    }

    /**
     * Changes the user's properties; type is "#user_set", "#user_set_once" or "#user_add".
     */
    public static void trackUserProperties(String type, JSONObject properties) {
        try {
            instance.session.setUserProperties(type, properties);
        } catch (JSONException e) {
            DDODebug.LogE(LOG_TAG, e);
        }
    }
}
