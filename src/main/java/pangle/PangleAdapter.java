package pangle;

import com.norletor.util.debug.DDODebug;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tracker.ThirdPartyTracker;

/**
 * The Pangle tracker, registered as "ddo_pangle_track": the AdMob ad lib gives it the details of
 * each paid ad event (track), for Pangle's revenue reporting. Pangle's SDK is not part of this
 * build, so the adapter keeps the events it would report, for a run to show.
 */
public final class PangleAdapter extends ThirdPartyTracker {

    private static final String LOG_TAG = "ddo_pangle";

    public static PangleAdapter instance;

    /** Whether paid events are reported; a disabled adapter drops them. */
    public boolean enabled = true;

    /** The paid events reported since start, oldest first. */
    public final List<JSONObject> reportedEvents = Collections.synchronizedList(new ArrayList<>());

    /** Starts taking paid events; until then they are dropped. */
    public void start() {
        init();
        DDODebug.LogD(LOG_TAG, "start, enabled=", String.valueOf(enabled));
    }

    @Override
    public void track(JSONObject data) {
        if (!isInit || !enabled || data == null) {
            DDODebug.LogD(LOG_TAG, "paid event dropped: ", isInit ? "disabled" : "not started");
            return;
        }
        reportedEvents.add(data);
        DDODebug.LogD(LOG_TAG, "paid event: ", data.toString());
    }
}
