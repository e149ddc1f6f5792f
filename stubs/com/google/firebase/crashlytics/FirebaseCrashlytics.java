// Stand-in for Firebase Crashlytics (an AAR behind Firebase's services): there is no Crashlytics
// backend here, so it sends nothing; it keeps what it is given (custom keys, log lines, recorded
// exceptions) so that a run or a test can read it.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {

    private static FirebaseCrashlytics instance;

    /** Whether collection was switched on or off by the app; null while it was never set. */
    public volatile Boolean collectionEnabled;

    /** The log lines, oldest first. */
    public final List<String> logs = Collections.synchronizedList(new ArrayList<>());

    /** The custom keys and their latest values, in the order they were first set. */
    public final Map<String, String> customKeys = Collections.synchronizedMap(new LinkedHashMap<>());

    /** The non-fatal exceptions recorded, oldest first. */
    public final List<Throwable> recordedExceptions = Collections.synchronizedList(new ArrayList<>());

    /** The one instance of the default app. */
    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** Adds a line to the log that goes with the next crash report. */
    public void log(String message) {
        logs.add(message);
    }

    /** Sets a key shown with later crash reports; a later value for the key replaces the earlier. */
    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    /** Records a non-fatal exception; a null one is ignored, as Crashlytics does. */
    public void recordException(Throwable throwable) {
        if (throwable != null) {
            recordedExceptions.add(throwable);
        }
    }
}
