/*
 * Decides whether audio output has a route, and registers device callbacks. On SDK 20 and above,
 * when the package manager reports the watch feature, at least one of the given devices must carry
 * an accepted output type code, and newer SDK levels accept more codes. On any other device the
 * answer is true without looking at the array. The callback registration passes the callback and
 * handler straight to AudioManager, which reports device additions and removals on that handler.
 */
package audio;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;

import mediautil.Util;

public abstract class AudioDeviceHelper {
    // Watches need a suitable output device; other devices always have an audio route.
    public static boolean isAudioRouteAvailable(Context context, AudioDeviceInfo[] devices) {
        // The watch check runs only from SDK 20. Below that, or on a device without the watch
        // feature, the method skips to the final true.
        if (Util.SDK_INT >= 20 && context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            for (AudioDeviceInfo device : devices) {
                int type = device.getType();
                if (type == 8 || type == 5 || type == 6 || type == 11 || type == 4 || type == 3) {
                    return true;
                }
                // Each later check adds type codes only at or above its SDK level. On SDK 25 only
                // the codes in the first test count, and on SDK 33 every code listed here does.
                if (Util.SDK_INT >= 26 && device.getType() == 22) {
                    return true;
                }
                if (Util.SDK_INT >= 28 && device.getType() == 23) {
                    return true;
                }
                if (Util.SDK_INT >= 31 && (device.getType() == 26 || device.getType() == 27)) {
                    return true;
                }
                if (Util.SDK_INT >= 33 && device.getType() == 30) {
                    return true;
                }
            }
            // An empty devices array also ends here, so a watch with no devices reports no route.
            return false;
        }
        return true;
    }

    public static void registerDeviceCallback(AudioManager audioManager, AudioDeviceCallback audioDeviceCallback, Handler handler) {
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, handler);
    }
}
