/*
 * Blends ARGB colours: compositeColors works out the combined alpha, then blend mixes each red,
 * green and blue channel weighted by both alphas.
 */
package palette;

import android.graphics.Color;

/**
 * Color arithmetic on ARGB ints.
 */
public final class ColorMath {

    private ColorMath() {
    }

    /**
     * The color seen when foreground is drawn over background ("source over" alpha compositing).
     */
    public static int compositeColors(int foreground, int background) {
        int fgAlpha = Color.alpha(foreground);
        int bgAlpha = Color.alpha(background);
        // Integer division truncates; for example, both alphas 128 give 255 - 127 * 127 / 255 =
        // 255 - 63 = 192.
        int alpha = 0xFF - (0xFF - bgAlpha) * (0xFF - fgAlpha) / 0xFF;
        return Color.argb(alpha, blend(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, alpha),
                blend(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, alpha),
                blend(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, alpha));
    }

    private static int blend(int fg, int fgAlpha, int bg, int bgAlpha, int alpha) {
        // Alpha is 0 only when both colours are fully transparent, and returning 0 here avoids
        // dividing by zero.
        if (alpha == 0) {
            return 0;
        }
        // An opaque foreground (fgAlpha 255) leaves no background weight, so the result is fg *
        // 255 * 255 / (255 * 255) = fg.
        return (0xFF * fg * fgAlpha + bg * bgAlpha * (0xFF - fgAlpha)) / (alpha * 0xFF);
    }
}
