package com.norletor.activity;

import android.app.Activity;
import android.content.Intent;

import app.callbacks.MessageCallback;
import app.callbacks.ObjectCallback;

import java.lang.ref.WeakReference;

/**
 * The app manager: holds the activity the app runs in and forwards its lifecycle to the adapters.
 */
public class ActivityHolder extends DDOBaseActivity {

    /**
     * Called once the activity is created: it becomes the managed activity, with its two
     * handlers.
     */
    public void onActivityCreated(Activity activity, MessageCallback settings, ObjectCallback helper) {
        activityRef = new WeakReference<>(activity);
        adSettings = settings;
        adHelper = helper;
    }

    /**
     * The new intent becomes the activity's intent, so later reads see it.
     */
    @Override
    public void handleIntent(Intent dataIntent) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setIntent(dataIntent);
        }
    }
}
