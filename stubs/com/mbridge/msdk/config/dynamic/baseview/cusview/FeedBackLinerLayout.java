// Stand-in for the layout of Mintegral's ad feedback choices (an ad SDK that cannot be had here):
// a row of radio buttons of which one at a time is chosen.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class FeedBackLinerLayout extends LinearLayout {

    /** The chosen feedback; null until one is clicked. */
    public RadioButton a;

    public FeedBackLinerLayout(Context context) {
        super(context);
    }

    /**
     * A click on a choice (SwitchClickListener's opcode 1): the clicked button becomes the chosen
     * one and the one chosen before is unchecked.
     */
    public static void b(FeedBackLinerLayout layout, RadioButton button, View clicked) {
        if (layout.a != null && layout.a != button) {
            layout.a.setChecked(false);
        }
        button.setChecked(true);
        layout.a = button;
    }
}
