// Stand-in for Google's FlexboxLayout (an AAR, not on a Maven class path): a plain horizontal
// LinearLayout, which layouts can inflate; its children are not wrapped onto further lines.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FlexboxLayout extends LinearLayout {

    public FlexboxLayout(Context context) {
        super(context);
    }

    /** The constructor layout inflation uses. */
    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
