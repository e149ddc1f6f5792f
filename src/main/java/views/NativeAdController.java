package views;

import android.content.res.ColorStateList;
import android.view.View;

/** View background tints (AndroidX ViewCompat). */
public final class NativeAdController {

    private NativeAdController() {
    }

    /** Tints the view's background; null removes the tint. */
    public static void setBackgroundTint(View view, ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }
}
