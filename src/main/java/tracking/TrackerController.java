package tracking;

import com.iab.omid.library.appodeal.adsession.AdSession;

/**
 * Controls an ad's Open Measurement session.
 */
public final class TrackerController {

    public AdSession adSession;

    /** Finishes the session, once. */
    public synchronized void finish() {
        if (adSession != null) {
            adSession.finish();
            adSession = null;
        }
    }
}
