package tracking;

import adsdk.AdLoadError;

import android.util.Log;

import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.ErrorType;

import listeners.AdLoadListener;

/**
 * The Open Measurement session of an ad being loaded; a failed load is reported to the session.
 */
public final class OmAdTracker implements AdLoadListener {

    public AdSession adSession;

    @Override
    public void onLoadFailed(AdLoadError error) {
        if (adSession != null) {
            adSession.error(ErrorType.GENERIC, String.valueOf(error));
            logEvent("error");
        }
    }

    public static void logEvent(String event) {
        Log.d("OmAdTracker", "OM session event: " + event);
    }
}
