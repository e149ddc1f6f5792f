// Stand-in for the init cache of the Moloco SDK (an ad SDK that cannot be had here).
package com.moloco.sdk.internal.services.init;

import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** The preferences the SDK keeps its init values in. */
public final class InitCache {

    public final SharedPreferences preferences;

    public InitCache(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Removes every value from the preferences, writing on the I/O dispatcher (a suspend
     * function: Unit once they are cleared; ClearPreferencesAction does the work).
     */
    public Object clear(Continuation completion) {
        return BuildersKt.withContext(Dispatchers.getIO(), new ClearPreferencesAction(this, null),
                completion);
    }
}
