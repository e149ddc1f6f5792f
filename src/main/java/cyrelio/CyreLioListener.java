package cyrelio;

import com.norletor.util.debug.DDODebug;

/**
 * Hears how the CyreLio session's uploads went, for the tracker whose events they carry, and
 * logs it under the tracker's tag with the tracker's app key.
 */
public class CyreLioListener {

    private static final String LOG_TAG = "ddo_cyrelio";

    private final CyreLioTracker tracker;

    public CyreLioListener(CyreLioTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * The server took count records.
     */
    public void onUploaded(int count) {
        DDODebug.LogD(LOG_TAG, "uploaded ", String.valueOf(count), " records, app ", tracker.appKey);
    }

    /**
     * An upload of count records failed for reason; the session keeps them for the next one.
     */
    public void onUploadFailed(int count, String reason) {
        DDODebug.LogE(LOG_TAG, "upload of " + count + " records failed, app " + tracker.appKey + ": " + reason);
    }
}
