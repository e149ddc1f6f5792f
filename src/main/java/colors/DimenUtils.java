package colors;

import android.graphics.Color;

/**
 * A colour's channels as fractions from 0 (none) to 1 (full).
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    /** An alpha of 0 to 255 as a fraction: 255 is 1, 51 is 0.2. */
    public static float alphaFraction(int alpha) {
        return alpha / 255f;
    }

    public static float red(int color) {
        return Color.red(color) / 255f;
    }

    public static float green(int color) {
        return Color.green(color) / 255f;
    }

    public static float blue(int color) {
        return Color.blue(color) / 255f;
    }
}
