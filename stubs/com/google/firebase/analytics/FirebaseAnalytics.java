// Stand-in for Firebase Analytics (an AAR behind Google Play services' measurement): there is no
// analytics backend here, so nothing is sent; what the app logs and sets is kept by the
// measurement proxy (field a) so that a run or a test can read it.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdf;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    /** The measurement proxy every call goes to; it holds the events, properties and consent. */
    public final zzdf a = new zzdf();

    private FirebaseAnalytics() {
    }

    /** The one instance of the app; the context is only needed by the real SDK. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs an event with its parameters (null for none). */
    public void logEvent(String name, Bundle params) {
        a.logEvent(name, params);
    }

    /** Sets a user property; a null value clears it. */
    public void setUserProperty(String name, String value) {
        a.zzb(name, value);
    }
}
