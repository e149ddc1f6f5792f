package imaging;

import android.os.Build;

/** Whether this device is known to mishandle hardware bitmaps. */
public final class HardwareBitmaps {

    /**
     * True on devices whose hardware bitmaps crash or draw wrongly: Samsung Galaxy phones on
     * Android 8.0 (API 26). Read once, when the class loads.
     */
    public static final boolean blocked = isBlocked(Build.VERSION.SDK_INT, Build.MODEL);

    private HardwareBitmaps() {}

    private static boolean isBlocked(int sdkInt, String model) {
        if (sdkInt != 26 || model == null) {
            return false;
        }
        String name = model.startsWith("SAMSUNG-") ? model.substring("SAMSUNG-".length()) : model;
        return name.startsWith("SM-");
    }
}
