// Stand-in for AndroidX Preference's PreferenceGroup (an AAR, not on a Maven class path), with the
// R8 name of the member the app uses.
package androidx.preference;

import java.util.HashMap;

public class PreferenceGroup {

    /** The ids of removed preferences by key, kept so a preference added back gets its id again (mIdRecycleCache). */
    public final HashMap<String, Long> m = new HashMap<>();
}
