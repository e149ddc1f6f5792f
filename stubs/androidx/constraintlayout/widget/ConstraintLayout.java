// Stand-in for AndroidX ConstraintLayout (an AAR, not on a Maven class path): a plain FrameLayout,
// which layouts can inflate; the constraints themselves are not applied.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    /** The constructor layout inflation uses. */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
