package overlay;

import android.view.View;

/**
 * Makes an overlay take the taps on it: a view with a click listener is clickable, so the taps
 * stop there and do not reach the views below it. The taps themselves start nothing.
 */
public final class OverlayClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    }
}
