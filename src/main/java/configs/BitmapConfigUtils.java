package configs;

import android.graphics.Bitmap;
import android.os.Build;

/** Checks on bitmap configs. */
public final class BitmapConfigUtils {

    private BitmapConfigUtils() {}

    /** Whether the config is HARDWARE (which exists from API 26 on); null is not. */
    public static boolean isHardware(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }
}
