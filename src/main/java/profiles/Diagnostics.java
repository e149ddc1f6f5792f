package profiles;

import android.util.Log;

/**
 * Where the profile installer's diagnostics go by default.
 */
public final class Diagnostics {

    private static final String TAG = "ProfileInstaller";

    /** Writes the install's diagnostics and result to the log. */
    public static final DiagnosticsListener LOG = new DiagnosticsListener() {

        @Override
        public void onDiagnostic() {
            Log.d(TAG, "Profile install diagnostic");
        }

        @Override
        public void setResultWithCode(int code, Object data) {
            if (data instanceof Throwable) {
                Log.e(TAG, "Profile install result " + code, (Throwable) data);
            } else {
                Log.d(TAG, "Profile install result " + code + (data != null ? ": " + data : ""));
            }
        }
    };

    private Diagnostics() {
    }
}
