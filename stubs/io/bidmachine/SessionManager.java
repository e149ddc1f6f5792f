// Stand-in for BidMachine's SessionManager (an ad SDK that cannot be had here): the app session
// BidMachine's requests belong to, and how many the app has had.
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class SessionManager {

    /** The current session's id; null before the first session. */
    public volatile String sessionId;
    /** When the current session started (ms since the epoch). */
    public volatile long sessionStartMs;
    /** How many sessions the app has started, counted across launches. */
    public volatile int sessionCount;

    /** Starts the first session, unless one has started already. */
    public synchronized void initialize(Context context) {
        if (sessionId == null) {
            b(this, context);
        }
    }

    /** Starts a new session; the count is kept in BidMachine's preferences. */
    public static void b(SessionManager manager, Context context) {
        synchronized (manager) {
            SharedPreferences preferences = zg.z1_2.Q0(context);
            int count = preferences.getInt("session_count", 0) + 1;
            preferences.edit().putInt("session_count", count).apply();
            manager.sessionCount = count;
            manager.sessionId = UUID.randomUUID().toString();
            manager.sessionStartMs = System.currentTimeMillis();
        }
    }
}
