/*
 * Checks that the game activity forwards its lifecycle to the adapters in the manager's registry.
 * Three recording adapters replace the registered ones under known keys. The activity is driven
 * through create, pause, resume, a new intent, two activity results and destroy, and each
 * adapter's call list is compared with what it should hear. The registry is restored from a copy
 * afterwards.
 */
package com.norletor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanvavan.AppActivity;
import com.norletor.adapter.DDOAdapter;

import core.ServiceLocator;
import core.TestApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DDOBaseActivityTest {

    /** An adapter that notes each lifecycle call it gets. */
    static class Recorder extends DDOAdapter {
        /**
         * Calls in order of arrival; results are noted by request code and intents by action.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onResume() {
            calls.add("resume");
        }

        @Override
        public void onPause() {
            calls.add("pause");
        }

        @Override
        public void onDestroy() {
            calls.add("destroy");
        }

        @Override
        public void onNewIntent(Intent intent) {
            calls.add("intent " + intent.getAction());
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            calls.add("result " + requestCode);
        }
    }

    @Test
    public void activityLifecycleReachesTheRegisteredAdapters() {
        TestApp.start();
        Map<String, DDOAdapter> adapters = ServiceLocator.getAdapterManager().adapters;
        // A copy, because the live map is cleared below and is empty again after the activity is
        // destroyed.
        Map<String, DDOAdapter> saved = new HashMap<>(adapters);
        Recorder games = new Recorder();
        Recorder playCore = new Recorder();
        Recorder fcm = new Recorder();
        // Only the recorders are registered, so every forwarded call reaches one of them.
        adapters.clear();
        adapters.put("ddo_google_play_games", games);
        adapters.put("ddo_google_play_core", playCore);
        adapters.put("ddo_fcm", fcm);
        try {
            // setup runs create, start and resume, which gives each adapter its first resume.
            ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
            AppActivity activity = controller.get();
            controller.pause().resume();
            // The intent's action is "open", so only the ddo_fcm recorder lists "intent open".
            controller.newIntent(new Intent("open"));
            Intent review = new Intent("review");
            // Request code 99007 reaches both the ddo_google_play_games and ddo_google_play_core
            // recorders; 9001 below reaches only ddo_google_play_games.
            activity.startActivityForResult(review, 99007);
            shadowOf(activity).receiveResult(review, Activity.RESULT_OK, null);
            Intent signIn = new Intent("sign_in");
            activity.startActivityForResult(signIn, 9001);
            shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, null);
            // The final pause comes before destroy, so each list ends with pause, then destroy.
            controller.pause().stop().destroy();

            // Every adapter hears pause, resume and destroy; new intents go to FCM; results go to
            // Play Games, and to Play Core only for its own request code.
            assertEquals(List.of("resume", "pause", "resume", "result 99007", "result 9001", "pause", "destroy"),
                    games.calls);
            assertEquals(List.of("resume", "pause", "resume", "result 99007", "pause", "destroy"), playCore.calls);
            assertEquals(List.of("resume", "pause", "resume", "intent open", "pause", "destroy"), fcm.calls);
            // No adapter outlives the activity.
            assertTrue(adapters.isEmpty());
        } finally {
            // Restores the saved adapters whatever happened, because the activity's destroy
            // empties the map.
            adapters.clear();
            adapters.putAll(saved);
        }
    }
}
