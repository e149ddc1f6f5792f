package viewinsets;

import android.view.View;

/**
 * Told of the window insets a view gets; returns the insets that are left for its children.
 */
public interface InsetsListener {

    WindowInsetsWrapper onApplyInsets(View v, WindowInsetsWrapper insets);
}
