// Stand-in for Material Components' AppBarLayout under its R8 member names (Material is an AAR,
// not on a Maven class path): a vertical bar that lifts while content scrolls under it.
package com.google.android.material.appbar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import behavior.FlingHeaderBehavior;

public class AppBarLayout extends LinearLayout {

    /** Lift on scroll: the bar lifts while the scrolling view is not at its top. */
    public boolean j;
    /** Whether the bar is lifted. */
    public boolean lifted;

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Sets the lifted state; true when it changed. */
    public boolean d(boolean lift) {
        boolean changed = lifted != lift;
        lifted = lift;
        return changed;
    }

    /** Whether the bar should lift for the scrolling view: it can scroll further up. */
    public boolean e(View scrollingView) {
        return scrollingView != null && scrollingView.canScrollVertically(-1);
    }

    /** The bar's behaviour inside a CoordinatorLayout. */
    public static class BaseBehavior<T extends AppBarLayout> extends FlingHeaderBehavior<T> {

        /** Snaps to a child's edge after a scroll; the stand-in's bar has no snapping children. */
        public void A(CoordinatorLayout parent, T bar) {
        }

        /** The parent's first child that is not an app bar: the scrolling view; null if none. */
        public static View z(CoordinatorLayout parent) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (!(child instanceof AppBarLayout)) {
                    return child;
                }
            }
            return null;
        }
    }
}
