package util;

import android.os.Build;

/**
 * Facts about the device the app runs on.
 */
public final class AppConstants {

    /** The device's Android API level. */
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private AppConstants() {
    }
}
