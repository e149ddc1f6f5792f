package mediautil;

import android.os.Build;

/**
 * Facts about the device the media code runs on.
 */
public final class Platform {

    /** The device's Android API level. */
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
