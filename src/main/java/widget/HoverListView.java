package widget;

import android.content.Context;
import android.widget.ListView;

/**
 * A drop-down list that turns a hover into a press; while the pending hover is resolved
 * (hoverResolver set), drawable state changes wait. e_2 action 3 clears it and applies the state.
 */
public class HoverListView extends ListView {

    /** The pending hover-to-press step, or null. */
    public Runnable hoverResolver;

    public HoverListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (hoverResolver != null) {
            return;
        }
        super.drawableStateChanged();
    }
}
