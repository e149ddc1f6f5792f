package display;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Display helpers of BidMachine's; here the activity that started or resumed last
 * (io.bidmachine.ActivityTracker keeps it).
 */
public final class DimenUtils {

    /** The current activity, weakly held so it is not kept alive; null before the first. */
    public static volatile WeakReference<Activity> activityRef;

    private DimenUtils() {
    }
}
