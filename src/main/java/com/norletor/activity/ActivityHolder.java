package com.norletor.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.callbacks.MessageCallback;
import app.callbacks.ObjectCallback;

import com.norletor.util.debug.DDODebug;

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

    /**
     * Opens a page the app config names (one of the game's social pages): its link is viewed by
     * the app that handles it. When no app can, the fallback opens instead. Does nothing without
     * an activity; must run on the main thread.
     */
    public void openAppPage(Object page, String pageName) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        DDODebug.LogD("ddo_common", "open page ", pageName, ": ", String.valueOf(page));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(page))));
        } catch (ActivityNotFoundException e) {
            DDODebug.LogE("ddo_common", e);
            openFallback(String.valueOf(page));
        }
    }

    /**
     * Offers the page's link in the system chooser, for when no app took it directly; the
     * chooser itself says when no app can view it. Does nothing without an activity.
     */
    public void openFallback(String page) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(page));
        activity.startActivity(Intent.createChooser(view, null));
    }
}
