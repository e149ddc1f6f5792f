package tint;

import android.graphics.PorterDuff;

/**
 * The app's drawable tinting (AppCompat's drawable manager); tint filters are made while holding
 * this class's lock.
 */
public final class DrawableManager {

    /** The blend mode of a tint when none is given: the tint color where the drawable is drawn. */
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    private DrawableManager() {
    }
}
