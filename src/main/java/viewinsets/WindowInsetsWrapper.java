package viewinsets;

import android.view.View;
import android.view.WindowInsets;

/**
 * A view's window insets: the space that system bars and cutouts take at the window's edges.
 */
public final class WindowInsetsWrapper {

    public final WindowInsets insets;

    public WindowInsetsWrapper(WindowInsets insets) {
        this.insets = insets;
    }

    /** Pads v by the system window insets, so its content stays clear of the system bars. */
    @SuppressWarnings("deprecation")
    public void padView(View v) {
        v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }
}
