// Stand-in for AndroidX's CoordinatorLayout (an AAR, not on a Maven class path): a frame layout.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
