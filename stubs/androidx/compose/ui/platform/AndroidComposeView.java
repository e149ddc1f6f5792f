// Stand-in for Jetpack Compose UI's AndroidComposeView (an AndroidX AAR): the view that shows a
// composition's layout nodes, and the Android views placed among them.
package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.FrameLayout;

/** Shows a composition; the Android views of its AndroidView nodes go in its views handler. */
public class AndroidComposeView extends FrameLayout implements e2.m0_2 {

    private AndroidViewsHandler androidViewsHandler;

    public AndroidComposeView(Context context) {
        super(context);
    }

    /** Made and added as a child on first use. */
    public AndroidViewsHandler getAndroidViewsHandler() {
        if (androidViewsHandler == null) {
            androidViewsHandler = new AndroidViewsHandler(getContext());
            addView(androidViewsHandler);
        }
        return androidViewsHandler;
    }
}
