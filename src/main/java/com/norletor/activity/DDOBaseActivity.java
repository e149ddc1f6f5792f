/*
 * An abstract base for the host activity that is itself an adapter; it forwards activity lifecycle
 * calls to the adapters held by the ServiceLocator's adapter manager. The activity is held weakly,
 * so getActivity can return null. onPause and onResume go to every registered adapter and also
 * update the shared SessionTimer, so the time between the two calls is added to its total.
 * onActivityResult and onNewIntent go only to adapters looked up by fixed keys, and onNewIntent
 * then hands the intent to the subclass. onDestroy notifies every adapter and then empties the
 * registry.
 */
package com.norletor.activity;

import app.callbacks.MessageCallback;
import app.callbacks.ObjectCallback;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.norletor.adapter.DDOAdapter;
import com.norletor.adapter.DDOAdapterManager;
import com.norletor.util.debug.DDODebug;
import com.moloco.sdk.internal.ortb.g_2;

import pay.google.PayChannel;
import core.ServiceLocator;
import session.SessionTimer;
import app.event.dispatch.EventTrack;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class DDOBaseActivity extends DDOAdapter {
    /**
     * The managed activity.
     */
    public WeakReference<Activity> activityRef;

    public boolean hasLoaded;
    public Application application;

    public boolean finished;
    public MessageCallback adSettings;
    public ObjectCallback adHelper;
    public boolean sdkReady;
    public boolean paused;
    public boolean debugMode;
    /**
     * Get the managed activity
     *
     * @return the activity, or null if it is not set or has been collected
     */
    public final Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    /**
     * Handles an intent delivered through onNewIntent.
     */
    public abstract void handleIntent(Intent dataIntent);

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        DDODebug.LogD("ddo_common", "OnActivityResult requestCode:", DDODebug.LogStr(requestCode), ";resultCode:", DDODebug.LogStr(resultCode));

        // Request code 99007 also goes to the play-core adapter; results with any code, 99007
        // included, still reach the play-games adapter below.
        if (requestCode == 99007) {
            DDOAdapter playCoreAdapter = ServiceLocator.getAdapterManager().getAdapter("ddo_google_play_core");
            if (playCoreAdapter != null)
                playCoreAdapter.onActivityResult(requestCode, resultCode, data);
        }

        DDOAdapter playGamesAdapter = ServiceLocator.getAdapterManager().getAdapter("ddo_google_play_games");
        if (null != playGamesAdapter)
            playGamesAdapter.onActivityResult(requestCode, resultCode, data);
    }

    public final void onDestroy() {
        try {
            DDODebug.LogD("app onDestroy");
            // The inner try lets the map be cleared and the event posted even when an adapter
            // throws.
            try {
                DDOAdapterManager manager = ServiceLocator.getAdapterManager();
                for (Map.Entry<String, DDOAdapter> entry : manager.adapters.entrySet()) {
                    DDODebug.LogD("ddo_common", "app onDestroy ", entry.getKey());
                    // An exception here stops the loop, so the adapters after the failing one get
                    // no onDestroy call.
                    entry.getValue().onDestroy();
                }
            } catch (Exception e) {
                DDODebug.LogE("ddo_common", new Exception("activity onDestroy " + e.getMessage()));
            }
            // After this, no adapter receives further lifecycle calls from this class until
            // adapters are registered again.
            ServiceLocator.getAdapterManager().adapters.clear();

            // Reports the shutdown on the DDOFBCrashlytics track of the event dispatcher.
            ServiceLocator.eventDispatcher().post(EventTrack.DDOFBCrashlytics, "d682bd7b771893ac9998859f639ed4a7", "activity service onDestroy");
        } catch (Exception e) {
            DDODebug.LogE("ddo_common", e);
        }
    }

    public final void onNewIntent(Intent intent) {
        DDOAdapter fcmAdapter = ServiceLocator.getAdapterManager().getAdapter("ddo_fcm");
        if (null != fcmAdapter) {
            fcmAdapter.onNewIntent(intent);
        }

        // Adapters registered under these two keys must be PayChannel instances, or the cast
        // throws out of onNewIntent.
        PayChannel ruStorePay = (PayChannel) ServiceLocator.getAdapterManager().getAdapter("ddo_ru_store_pay");
        if (ruStorePay != null) {
            ruStorePay.onNewIntent(intent);
        }

        PayChannel xsollaPay = (PayChannel) ServiceLocator.getAdapterManager().getAdapter("ddo_xsolla_pay");
        if (xsollaPay != null) {
            xsollaPay.onNewIntent(intent);
        }

        // The subclass handles the intent only after the adapters have seen it.
        handleIntent(intent);
    }

    public final void onPause() {
        SessionTimer timer = ServiceLocator.getSessionTimer();
        // The paused flag is set even when the timer is disabled, but a pause time is stored only
        // when it is enabled.
        timer.paused = true;
        if (timer.enabled) timer.pausedAt = System.currentTimeMillis();

        try {
            DDOAdapterManager manager = ServiceLocator.getAdapterManager();
            for (Map.Entry<String, DDOAdapter> entry : manager.adapters.entrySet()) {
                DDODebug.LogD("ddo_common", "app onPause ", entry.getKey());
                entry.getValue().onPause();
            }
        } catch (Exception e) {
            DDODebug.LogE("ddo_common", new Exception(g_2.e(e, new StringBuilder("Activity onPause "))));
        }
    }

    public final void onResume() {
        SessionTimer timer = ServiceLocator.getSessionTimer();
        // The check pausedAt > 0 skips the add when no pause time was ever stored. For example, a
        // pause at 10000 ms and a resume at 13500 ms add 3500 to accumulated.
        if (timer.enabled && timer.pausedAt > 0) {
            timer.accumulated += System.currentTimeMillis() - timer.pausedAt;
        }
        timer.paused = false;

        try {
            DDOAdapterManager manager = ServiceLocator.getAdapterManager();
            for (Map.Entry<String, DDOAdapter> entry : manager.adapters.entrySet()) {
                DDODebug.LogD("ddo_common", "app onResume ", entry.getKey());
                entry.getValue().onResume();
            }
        } catch (Exception e) {
            DDODebug.LogE("ddo_common", new Exception(g_2.e(e, new StringBuilder("Activity onResume "))));
        }
        // This clears the class's own paused flag, which is separate from the timer's flag.
        if (paused) paused = false;
    }
}
