/*
 * Singleton adapter that links Play Store features to the app's event dispatcher. It subscribes to
 * the GooglePlayCore track and handles three action keys by posting work to the message pump's
 * handler; a fourth key's payload is parsed and passed to Tags.process. It also opens this
 * package's store listing and records the result of an update flow when onActivityResult arrives.
 * getInstance creates the instance and registers it with the adapter manager, and initActivity
 * must run afterwards for it to receive events.
 */
package com.norletor.google;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.support.DeviceSettings;

import c9.UpdateFlowHelper;

import config.BundleKeys;

import com.norletor.adapter.DDOAdapter;
import com.norletor.event.DDOEvent;
import com.norletor.util.debug.DDODebug;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.EventListener;
import app.event.dispatch.EventTrack;

import ia.BitmapDecoder;

import app.media.EventLogger;

import kl.Tags;

import core.ServiceLocator;

import playcore.ReviewHelper;

import app.ads.DispatchTask;

public class DDOGooglePlayCoreMgr extends DDOAdapter implements EventListener {
    public ReviewHelper playCoreHelper;
    public UpdateFlowHelper updateInfo;

    public static DDOGooglePlayCoreMgr instance;

    /**
     * Created lazily. The first call also registers the instance under "ddo_google_play_core", so
     * later lookups by that key find it.
     */
    public static DDOGooglePlayCoreMgr getInstance() {
        if (instance == null) {
            instance = new DDOGooglePlayCoreMgr();
            ServiceLocator.getAdapterManager().addAdapters("ddo_google_play_core", instance);
        }
        return instance;
    }

    public DDOGooglePlayCoreMgr() {
        logVersionName("ddo_google_play_core", "com.norletor.google.play.core.BuildConfig");
    }

    @Override
    public final void initActivity() {
        ServiceLocator.eventDispatcher().subscribe(EventTrack.GooglePlayCore, this);

        // The action is dispatched, with no arguments, only when an adapter is registered as
        // "ddo_firebase" and the dispatcher reports a subscriber for that action.
        if (ServiceLocator.getAdapterManager().getAdapter("ddo_firebase") != null) {
            EventDispatcher eventDispatcher = ServiceLocator.eventDispatcher();
            if (eventDispatcher.hasSubscriber(EventTrack.GooglePlayCore, "1f3a8d7b22619d5498d6b54e0e55a539")) {
                eventDispatcher.dispatch(EventTrack.GooglePlayCore, "1f3a8d7b22619d5498d6b54e0e55a539", null, null, null);
            }
        }
    }

    public static void openStoreListing(Activity activity) {
        String pkg = activity.getPackageName();
        String googleStoreAppLink = "https://play.google.com/store/apps/details?id=" + pkg;
        String googleStoreAppPackage = "com.android.vending";
        final Uri uri = Uri.parse(googleStoreAppLink);
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(googleStoreAppPackage);
            // Tries the Play Store app first; if nothing resolves, the same URL goes to any
            // handler that accepts ACTION_VIEW.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
            EventLogger.logEvent(BundleKeys.evt_played_store);
        } catch (ActivityNotFoundException anf) {
            DDODebug.LogE("ddo_google_play_core", anf);
            EventLogger.logEvent(BundleKeys.evt_played_store_failed);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code is handled the same way, and results are ignored until updateInfo has
        // been set.
        if (updateInfo != null) {
            if (resultCode != Activity.RESULT_OK) {
                DDODebug.LogD("ddo_google_play_core", "Update flow failed! Result code: " + resultCode);
                // A failed or declined flow of updateType 0 is stored, so it is remembered across
                // launches. A successful result resets the stored retry count to 0.
                if (updateInfo.updateType == 0) {
                    DeviceSettings.setStoredBoolean(BundleKeys.KEY_UPDATE_DECLINED, true);
                }
            } else {
                DeviceSettings.setStoredInt(0, BundleKeys.KEY_UPDATE_RETRY_COUNT);
            }
        }
    }

    @Override
    public final void onEvent(DDOEvent event) {
        // Checked before the switch and returns early. The first argument is a JSON string parsed
        // into BitmapDecoder.
        if (event.mEventAction.equals("9c15ae6e1f40883537be43cfe684a832")) {
            Tags.process(com.alibaba.fastjson2.JSON.parseObject(event.getString(), BitmapDecoder.class));
            return;
        }

        switch (event.mEventAction) {
            case "7c6fc1c933240ddb55ecf6acece4ca1c":
            case "cd6d613f8a41210cd771a21abc5bb205":
                // Both actions post the same DispatchTask with code 3, so the work runs on the
                // pump handler's thread, not the caller's.
                ServiceLocator.getMessagePump().handler.post(new DispatchTask(this, 3));
            break;

            case "1f3a8d7b22619d5498d6b54e0e55a539":
                // When the event has no arguments, getString() gives "", and that empty string is
                // what gets posted.
                final String idFirebase = event.getString();
                ServiceLocator.getMessagePump().handler.post(new com.applovin.mediation.adapters.a(2, this, idFirebase));
            break;

            default:
            break;
        }
    }
}
