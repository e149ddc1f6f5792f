package omsession;

import android.util.Log;

import com.iab.omid.library.appodeal.adsession.AdSession;

/**
 * An ad's Open Measurement session and the handles of its events; reports each step to the log.
 */
public final class OmTracker {

    /** OM asks that the ad view stay for a second after the session finishes. */
    private static final long DESTROY_DELAY_MS = 1000;

    public AdSession adSession;
    public Object sessionHandle;
    public Object eventsHandle;

    public void report(String event) {
        Log.d("OmTracker", "OM session event: " + event);
    }

    /** How long to wait after finishing the session before the ad view may go, in ms. */
    public long destroyDelay() {
        return adSession != null ? DESTROY_DELAY_MS : 0;
    }
}
