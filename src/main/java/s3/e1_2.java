package s3;

import android.view.View;

/** View helpers (AndroidX's ViewCompat under its R8 name). */
public final class e1_2 {

    private e1_2() {
    }

    /** Sets the accessibility delegate of view. */
    public static void k(View view, View.AccessibilityDelegate delegate) {
        view.setAccessibilityDelegate(delegate);
    }
}
