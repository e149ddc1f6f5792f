package com.norletor.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the activity the app runs in and the app's debug flag.
 */
public class ActivityHolder {

    public WeakReference<Activity> activityRef;
    public boolean debugMode;

    /**
     * The activity, or null if it is not set or has been collected.
     */
    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }
}
