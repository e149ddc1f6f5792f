package app.compose.internal;

import android.view.View;

/**
 * Log messages about watched views; each reads as its text.
 */
public final class ViewLogAction {

    private ViewLogAction() {
    }

    /** A view no longer watched. */
    public static final class StopWatching {

        public final View view;

        public StopWatching(View view) {
            this.view = view;
        }

        @Override
        public String toString() {
            return "Stop watching view: " + view;
        }
    }
}
