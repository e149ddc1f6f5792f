package crashlytics;

import app.event.dispatch.EventListener;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norletor.adapter.DDOAdapter;
import com.norletor.event.DDOEvent;

/**
 * The adapter of Firebase Crashlytics: it switches crash collection on once the Firebase app is
 * set up, and can raise a test crash. From the event bus (EventTrack.DDOFBCrashlytics) it takes
 * the app's log lines and caught exceptions for the crash reports.
 */
public class CrashlyticsAdapter extends DDOAdapter implements EventListener {

    /** A log line for the crash reports; the event holds the text. */
    public static final String ACTION_LOG = "d682bd7b771893ac9998859f639ed4a7";
    /** A caught exception for the crash reports; the event holds the exception. */
    public static final String ACTION_EXCEPTION = "a2f860c6a88fdf56090830f11ac436ad";

    /** Made and kept by the SDK setup. */
    public static CrashlyticsAdapter instance;

    /** Null until set up. */
    public FirebaseCrashlytics crashlytics;
    /** Raise (and catch) a test crash once set up. */
    public boolean testCrash;
    /** Set once the setup has subscribed the adapter and queued its start, so that is done once. */
    public boolean started;
    /** Whether the last start failed; the SDK setup clears it when a start begins. */
    public boolean failed;

    /** Events that come before the set-up are dropped, as there is nothing to give them to. */
    @Override
    public void onEvent(DDOEvent event) {
        FirebaseCrashlytics target = crashlytics;
        if (target == null || event.mEventAction == null) {
            return;
        }
        switch (event.mEventAction) {
            case ACTION_LOG:
                target.log(event.getString());
                break;
            case ACTION_EXCEPTION:
                Object error = event.getObject();
                if (error instanceof Throwable) {
                    target.recordException((Throwable) error);
                }
                break;
            default:
                break;
        }
    }
}
