package compat;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Color resources read through a context.
 */
public final class ContextColors {

    private ContextColors() {
    }

    /** The color list (or single color) of the resource id, for the context's theme. */
    public static ColorStateList getColorStateList(Context context, int resId) {
        return context.getColorStateList(resId);
    }
}
