package tint;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Loads drawables and makes the color filters that tint them.
 */
public final class ResourceManager {

    /** The drawable of the resource id, for the context's theme. */
    public Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }

    /** A filter that blends color into what is drawn, in mode. */
    public static PorterDuffColorFilter createColorFilter(int color, PorterDuff.Mode mode) {
        return new PorterDuffColorFilter(color, mode);
    }
}
