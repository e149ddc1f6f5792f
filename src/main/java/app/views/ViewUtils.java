package app.views;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** View helpers for the MRAID code. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Takes the view out of its parent; a view without a parent is left as it is. */
    public static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
