package crash;

import android.content.Context;

/**
 * The Android context the crash reporter runs in; the development-platform check reads its
 * resources and assets.
 */
public final class CrashContext {

    public final Context context;

    public CrashContext(Context context) {
        this.context = context;
    }
}
