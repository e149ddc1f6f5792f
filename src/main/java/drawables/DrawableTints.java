package drawables;

import android.graphics.drawable.Drawable;

/** Drawable tints (AndroidX DrawableCompat). */
public final class DrawableTints {

    private DrawableTints() {
    }

    /** Tints the drawable with one colour (ARGB). */
    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }
}
