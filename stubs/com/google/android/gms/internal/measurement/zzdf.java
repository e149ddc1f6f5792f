// Stand-in for the measurement proxy of Google Play services (zzdf) that Firebase Analytics
// forwards to. It sends nothing: it keeps the logged events, the user properties, whether
// collection is on and the consent, so that a run or a test can read them.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class zzdf {

    /** An event as it was logged. */
    public static final class Event {
        public final String name;
        /** A copy of the parameters taken when the event was logged; empty for none. */
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    /** The events logged while collection was on, oldest first. */
    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    /** The user properties and their latest values, in the order they were first set. */
    public final Map<String, String> userProperties = Collections.synchronizedMap(new LinkedHashMap<>());

    /** The consent types ("ad_storage", "analytics_storage"...) and "granted" or "denied". */
    public final Map<String, String> consent = Collections.synchronizedMap(new LinkedHashMap<>());

    /** Whether collection is on; it is until the app turns it off. */
    public volatile boolean collectionEnabled = true;

    /** Keeps the event, unless collection is off, as the SDK drops events then. */
    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            events.add(new Event(name, params != null ? new Bundle(params) : new Bundle()));
        }
    }

    /** Sets a user property; a null value clears it. */
    public void zzb(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    /** Turns collection on or off. */
    public void zza(Boolean enabled) {
        collectionEnabled = enabled;
    }

    /** Sets the consent: each key of the bundle is a consent type, its value "granted" or "denied". */
    public void zzc(Bundle consentSettings) {
        for (String type : consentSettings.keySet()) {
            consent.put(type, consentSettings.getString(type));
        }
    }
}
