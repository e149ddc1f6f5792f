package com.norletor.view.debug;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * On-screen log window: debug lines are appended to logText inside scrollView.
 */
public class DDODraggableLogView extends FrameLayout {

    public TextView logText;
    public ScrollView scrollView;

    public DDODraggableLogView(Context context) {
        super(context);
        scrollView = new ScrollView(context);
        logText = new TextView(context);
        scrollView.addView(logText);
        addView(scrollView);
    }
}
