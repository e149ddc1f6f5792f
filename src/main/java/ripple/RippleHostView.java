package ripple;

import android.content.Context;
import android.view.View;

/**
 * A view that draws the ripples of one {@link RippleIndicationInstance} at a time.
 */
public final class RippleHostView extends View {

    public RippleHostView(Context context) {
        super(context);
    }
}
