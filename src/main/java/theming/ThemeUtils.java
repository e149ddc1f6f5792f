package theming;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads attributes of a context's theme.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /** The value of attr in context's theme, references followed, or null when the theme lacks it. */
    public static TypedValue resolveAttribute(int attr, Context context) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }
}
