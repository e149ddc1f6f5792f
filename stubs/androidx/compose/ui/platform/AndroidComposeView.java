// Stand-in for Jetpack Compose UI's AndroidComposeView (an AndroidX AAR): the view that owns a
// composition's layout; here a FrameLayout, as there is no layout or drawing.
package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.FrameLayout;

/** The view a composition is laid out and drawn in. */
public class AndroidComposeView extends FrameLayout {

    public AndroidComposeView(Context context) {
        super(context);
    }
}
