package com.norletor.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.callbacks.ObjectCallback;

import core.ServiceLocator;

/**
 * The activity-side helper of ad and dialog flows; a callback waiting for the activity's result
 * is kept here until the activity stops. It also holds the loading overlay that
 * ActivityActionTask puts over the activity.
 */
public class AdActivity2 {

    /** The callback waiting for the activity's result, or null; cleared when the activity stops. */
    public ObjectCallback pendingCallback;

    /** The loading overlay, once inflated over the activity. */
    public View loadingView;

    /** Set once the overlay's image has been cleared, on the first load. */
    public boolean hasLoaded;

    /** The image the overlay shows. */
    public ImageView imageView;

    /** The app's current activity, as the app manager holds it. */
    public Activity getActivity() {
        return ServiceLocator.getActivityHolder().getActivity();
    }

    /** Shows or hides the loading overlay, if there is one. */
    public void setLoadingVisible(boolean visible) {
        if (loadingView != null) {
            loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
