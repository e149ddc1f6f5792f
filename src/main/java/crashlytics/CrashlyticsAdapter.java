package crashlytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norletor.adapter.DDOAdapter;

/**
 * The adapter of Firebase Crashlytics: it switches crash collection on once the Firebase app is
 * set up, and can raise a test crash.
 */
public class CrashlyticsAdapter extends DDOAdapter {

    /** Null until set up. */
    public FirebaseCrashlytics crashlytics;
    /** Raise (and catch) a test crash once set up. */
    public boolean testCrash;
}
