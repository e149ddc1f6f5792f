package tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

/**
 * Colors from the context's theme by attribute, and the view states tint lists are keyed by.
 */
public final class ThemeColors {

    public static final int[] DISABLED_STATES = {-android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATES = {android.R.attr.state_focused};
    public static final int[] PRESSED_STATES = {android.R.attr.state_pressed};
    public static final int[] CHECKED_STATES = {android.R.attr.state_checked};
    /** Matches every state; it goes last in a list. */
    public static final int[] EMPTY_STATES = new int[0];

    private ThemeColors() {
    }

    /** The theme's color for attr; 0 (transparent) when the theme does not set it. */
    public static int getThemeColor(int attr, Context context) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        try {
            return values.getColor(0, 0);
        } finally {
            values.recycle();
        }
    }

    /** The theme's color list for attr, or null when the theme does not set it. */
    public static ColorStateList getThemeColorList(int attr, Context context) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        try {
            return values.getColorStateList(0);
        } finally {
            values.recycle();
        }
    }

    /**
     * The disabled look of the theme's color for attr: a stateful list's disabled color, otherwise
     * the color at the theme's disabledAlpha.
     */
    public static int getDisabledThemeColor(int attr, Context context) {
        ColorStateList list = getThemeColorList(attr, context);
        if (list != null && list.isStateful()) {
            return list.getColorForState(DISABLED_STATES, list.getDefaultColor());
        }
        TypedValue alpha = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, alpha, true);
        int color = getThemeColor(attr, context);
        return (color & 0xFFFFFF) | (Math.round(Color.alpha(color) * alpha.getFloat()) << 24);
    }
}
