package app.util;

import android.content.Context;

/** Converts dp to pixels with the display density of a context. */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static float toPixels(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Rounded to the nearest pixel, as for a size. */
    public static int toPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
