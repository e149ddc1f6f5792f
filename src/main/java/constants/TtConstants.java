package constants;

import android.util.Log;

/**
 * Settings of the TT utilities.
 */
public final class TtConstants {

    /** The lowest priority the "TTUtil" log writes (android.util.Log's levels): warnings and errors. */
    public static final int LOG_LEVEL = Log.WARN;

    private TtConstants() {
    }
}
