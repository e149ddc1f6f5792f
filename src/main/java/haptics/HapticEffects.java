package haptics;

import android.os.VibrationEffect;

/**
 * The vibration effects the game plays.
 */
public final class HapticEffects {

    /** A 10 ms pulse at the device's default strength. */
    public static VibrationEffect shortPulse() {
        return VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
