/*
 * Runs the game activity's startup with remote config answering startup_mode 3 and a dialog
 * description. It checks that the dialog appears with the configured text and that confirming
 * opens the configured URL. Before starting, the test seeds the fetched store and sets up the
 * firebase adapter as a fresh launch leaves it. It saves both config stores and the adapter
 * entries first and puts them back in the finally block.
 */
package com.norletor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.firebase.FirebaseEventLogger;
import app.firebase.FirebaseRemoteConfigBase;
import app.media.ComponentRegistry;

import com.lanvavan.AppActivity;
import com.lanvavan.service.JniService;
import com.norletor.adapter.DDOAdapter;
import com.norletor.adapter.DDOAdapterManager;

import core.ServiceLocator;
import core.TestApp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigProvider;
import remoteconfigimpl.ConfigStore;
import remoteconfigimpl.ConfigValues;

@RunWith(RobolectricTestRunner.class)
public class ActivityActionTaskTest {

    @Test
    public void startupModeThreeShowsTheRemoteDialogWhoseConfirmOpensItsUrl() throws Exception {
        Application app = TestApp.start();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        DDOAdapterManager manager = ServiceLocator.getAdapterManager();
        // The registered firebase adapter and the manager's own reference to one are saved here
        // and restored in the finally block.
        DDOAdapter savedFirebase = manager.adapters.get("ddo_firebase");
        FirebaseRemoteConfigBase savedLookup = manager.firebaseAdapter;
        // Firebase as a launch leaves it: the logger, once made, is the registered remote source,
        // and the program has not looked it up yet.
        boolean firebaseMade = FirebaseEventLogger.instance != null;
        // The logger is registered only when it exists; otherwise the registry is left as it was.
        if (firebaseMade) {
            manager.addAdapters("ddo_firebase", FirebaseEventLogger.instance);
        }
        manager.firebaseAdapter = null;
        // The config comes from the component registry. Its fetch client's store holds fetched
        // values and its resolver's store holds active ones, and both are loaded now so they can
        // be restored.
        RemoteConfig config = ((RemoteConfigProvider) ComponentRegistry.init(app)
                .get(RemoteConfigProvider.class)).getConfig();
        ConfigStore fetched = config.fetchClient.fetchedStore;
        ConfigStore active = config.resolver.activeStore;
        ConfigValues fetchedBefore = fetched.load();
        ConfigValues activeBefore = active.load();
        try {
            // Values an earlier run fetched a moment ago, so this start's fetch answers them.
            JSONObject dialog = new JSONObject().put("url", "https://example.com/update")
                    .put("title", "New version").put("content", "Update the game")
                    .put("confirm_text", "Update").put("cancel_text", "Later").put("cancelable", true);
            // Both values are stored as strings: startup_mode as "3", and the dialog as its
            // serialized JSON text.
            fetched.put(new ConfigValues(new JSONObject().put("startup_mode", "3")
                    .put("dialog_config", dialog.toString()), System.currentTimeMillis() - 1000L));

            // Startup is started by name through the JNI service; the dialog is expected to follow
            // from it.
            JniService.getInstance().customMethod("ProcedureInitSDK", "");
            AlertDialog shown = null;
            // Polls up to 100 times: idle the main looper, look for the newest dialog, and sleep
            // 50 ms if there is none, so the wait ends after about five seconds of sleeping.
            for (int i = 0; i < 100 && shown == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                shown = ShadowAlertDialog.getLatestAlertDialog();
                if (shown == null) {
                    Thread.sleep(50);
                }
            }

            assertNotNull(shown);
            // The message, the negative button text and the cancelable flag come from the config's
            // content, cancel_text and cancelable.
            assertEquals("Update the game", shadowOf(shown).getMessage());
            assertEquals("Later", shown.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
            assertTrue(shadowOf(shown).isCancelable());
            // The click's work goes through the main looper, so the looper is idled before the
            // started activity is read.
            shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The started intent is recorded on the activity's shadow, with the config's url as
            // its data.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://example.com/update", opened.getDataString());
        } finally {
            // A store that held nothing before is reset to empty values with a zero fetch time, so
            // it does not keep this test's values.
            ConfigValues none = new ConfigValues(new JSONObject(), 0L);
            fetched.put(fetchedBefore != null ? fetchedBefore : none);
            active.put(activeBefore != null ? activeBefore : none);
            manager.firebaseAdapter = savedLookup;
            // If the test registered the logger where no entry existed, the entry is removed; if
            // an entry existed, it is put back. Nothing changes when no logger was made.
            if (firebaseMade && savedFirebase == null) {
                manager.adapters.remove("ddo_firebase");
            } else if (firebaseMade) {
                manager.adapters.put("ddo_firebase", savedFirebase);
            }
        }
    }
}
