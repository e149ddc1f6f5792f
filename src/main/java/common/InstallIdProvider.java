package common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;
import java.util.UUID;

/**
 * Gives the crash reporter's installation id: a random id made on first use and kept in the app's
 * preferences, so it stays the same until the app's data is cleared.
 */
public final class InstallIdProvider {

    private static final String PREFS_NAME = "crash.install";
    private static final String KEY_INSTALL_ID = "installation.id";

    private final Context context;
    private InstallIds cached;

    public InstallIdProvider(Context context) {
        this.context = context;
    }

    /**
     * The ids of this installation, made and stored on the first call.
     */
    public synchronized InstallIds currentIds() {
        if (cached == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String id = prefs.getString(KEY_INSTALL_ID, null);
            if (id == null) {
                // 32 lower-case hex digits: a random UUID without its dashes.
                id = UUID.randomUUID().toString().replace("-", "").toLowerCase(Locale.US);
                prefs.edit().putString(KEY_INSTALL_ID, id).apply();
            }
            cached = new InstallIds(id);
        }
        return cached;
    }

    /** The ids that name this installation. */
    public static final class InstallIds {

        public final String installId;

        public InstallIds(String installId) {
            this.installId = installId;
        }
    }
}
