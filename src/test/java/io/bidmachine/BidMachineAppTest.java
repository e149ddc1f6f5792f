/*
 * Tests several classes inside the test app. InstallReferrerTask saves install referrer fields to
 * the io.bidmachine preferences and to InstallInfoProvider, and ends the referrer connection on
 * every run. ActivityTracker keeps the current activity and the foreground flag in statics.
 * NativeAdComponent's results are checked last. TestApp.start runs as a field initializer, so
 * every test begins from the state of a new process.
 */
package io.bidmachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import app.runner.ActionRunner;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import core.TestApp;
import display.DimenUtils;
import g7.d_2;
import h7.h_2;
import java.lang.ref.WeakReference;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BidMachineAppTest {

    private final Application app = TestApp.start();
    private final InstallInfoProvider provider = new InstallInfoProvider();

    private SharedPreferences bidMachinePrefs() {
        return app.getSharedPreferences("io.bidmachine", Context.MODE_PRIVATE);
    }

    /**
     * The given bundle becomes the client's referrer details; tests read connectionEnded on the
     * same client afterwards.
     */
    private static InstallReferrerClient client(Bundle details) {
        InstallReferrerClient client = new InstallReferrerClient();
        client.details = new ReferrerDetails(details);
        return client;
    }

    /**
     * The task type chooses what a run does: 0 reads and saves the referrer, while 1 only ends the
     * connection.
     */
    private void read(InstallReferrerClient client, int type) {
        new InstallReferrerTask(new InstallReferrerFetcher(app, client, provider), type).execute();
    }

    @Test
    public void referrerIsSavedAndTheConnectionEnded() {
        Bundle details = new Bundle();
        details.putString("install_referrer", "utm_source=ddo");
        details.putLong("referrer_click_timestamp_seconds", 1_700_000_000L);
        InstallReferrerClient client = client(details);

        read(client, 0);

        // getAll is compared whole, so exactly these two keys are written: the referrer text, and
        // the click time in seconds as a long.
        assertEquals(Map.of("install_referrer_url", "utm_source=ddo", "install_referrer_click_sec", 1_700_000_000L),
                bidMachinePrefs().getAll());
        assertEquals("utm_source=ddo", provider.installInfo.getInstallReferrerUrl());
        assertTrue(client.connectionEnded);
    }

    @Test
    public void onlyAnAllEmptyReferrerIsSkippedAndEveryRunEndsTheConnection() {
        InstallReferrerClient empty = client(new Bundle());
        read(empty, 0);
        // An empty bundle writes no key and leaves installInfo null.
        assertTrue(bidMachinePrefs().getAll().isEmpty());
        assertNull(provider.installInfo);
        assertTrue(empty.connectionEnded);

        // A failing read is reported, not thrown, and the connection still ends.
        InstallReferrerClient failing = new InstallReferrerClient() {
            @Override
            public ReferrerDetails getInstallReferrer() {
                throw new IllegalStateException("service disconnected");
            }
        };
        read(failing, 0);
        assertTrue(failing.connectionEnded);

        // Another task type only ends the connection.
        Bundle instant = new Bundle();
        instant.putBoolean("google_play_instant", true);
        InstallReferrerClient other = client(instant);
        read(other, 1);
        assertTrue(other.connectionEnded);
        assertTrue(bidMachinePrefs().getAll().isEmpty());

        // The last field alone is enough to save.
        read(client(instant), 0);
        // Saved as a boolean under its own key, with none of the other fields present.
        assertEquals(Map.of("is_google_play_instant", true), bidMachinePrefs().getAll());
    }

    @Test
    public void trackerKeepsTheCurrentActivityAndTheForeground() {
        // Both statics outlive the test in the process, so their values are kept here and put back
        // in finally.
        WeakReference<Activity> earlierRef = DimenUtils.activityRef;
        boolean earlierForeground = ActionRunner.foreground;
        ActivityTracker tracker = new ActivityTracker();
        app.registerActivityLifecycleCallbacks(tracker);
        try {
            // Cleared so that the next assertion can pass only if the tracker set it.
            DimenUtils.activityRef = null;
            ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
            // idle runs anything the lifecycle calls left on the main looper before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(first.get(), DimenUtils.activityRef.get());
            assertTrue(ActionRunner.foreground);

            // A pause clears the foreground flag but keeps the activity reference.
            first.pause();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ActionRunner.foreground);
            assertSame(first.get(), DimenUtils.activityRef.get());

            // The next activity to start replaces the reference and sets the flag again.
            ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(second.get(), DimenUtils.activityRef.get());
            assertTrue(ActionRunner.foreground);
        } finally {
            app.unregisterActivityLifecycleCallbacks(tracker);
            DimenUtils.activityRef = earlierRef;
            ActionRunner.foreground = earlierForeground;
        }
    }

    @Test
    public void nativeComponentMakesHelpersWithBothOptionsOn() {
        Object callback = new Object();
        NativeAdComponent component = new NativeAdComponent(app, 3);

        // Both flags go in as false, so the true values checked below do not come from this
        // argument.
        h_2 helper = (h_2) component.f(new d_2(null, "bm_native.db", callback, false, false));

        assertSame(app, helper.context);
        assertEquals("bm_native.db", helper.name);
        assertSame(callback, helper.callback);
        assertTrue(helper.useNoBackupDirectory);
        assertTrue(helper.allowDataLossOnRecovery);
        // get() gives a BuildInfo carrying this app's package name.
        assertEquals(app.getPackageName(), ((BuildInfo) component.get()).packageName);
    }
}
