// Stand-in for AndroidX ViewPager (an AAR, not on a Maven class path): its children are its pages,
// and only the current one is shown.
package androidx.viewpager.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    /** 0 idle, 1 dragging, 2 settling. */
    public int scrollState;
    public int currentItem;

    public ViewPager(Context context) {
        super(context);
    }

    public void setScrollState(int state) {
        scrollState = state;
    }

    /** Shows the current page and hides the others. */
    public void populate() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == currentItem ? View.VISIBLE : View.GONE);
        }
    }
}
