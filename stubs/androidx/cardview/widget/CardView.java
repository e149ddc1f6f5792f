// Stand-in for AndroidX CardView (an AAR, not on a Maven class path): a FrameLayout that keeps the
// card's two padding flags; its background and shadow are drawn by the app's own card delegate.
package androidx.cardview.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    private boolean useCompatPadding;
    private boolean preventCornerOverlap = true;

    public CardView(Context context) {
        super(context);
    }

    /** Whether the card adds padding for its shadow; false by default. */
    public boolean getUseCompatPadding() {
        return useCompatPadding;
    }

    public void setUseCompatPadding(boolean useCompatPadding) {
        if (this.useCompatPadding != useCompatPadding) {
            this.useCompatPadding = useCompatPadding;
            requestLayout();
        }
    }

    /** Whether the card pads its content so it does not overlap the rounded corners; true by default. */
    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }

    public void setPreventCornerOverlap(boolean preventCornerOverlap) {
        if (this.preventCornerOverlap != preventCornerOverlap) {
            this.preventCornerOverlap = preventCornerOverlap;
            requestLayout();
        }
    }
}
