/*
 * Tests BaseAppActivity's ties to the Unity player and the clipboard. After setup, the content
 * view holds the player as its first child, the JNI delegate is a JniService with
 * IsShowAdCustomize set, and the activity is registered with the service locator. Window focus, a
 * new intent, pause, stop and destroy are then expected to reach the player.
 */
package com.lanvavan.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.lanvavan.service.JniService;
import com.norletor.jni.DDOJniBase;
import com.unity3d.player.UnityPlayer;

import core.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseAppActivityTest {

    @Test
    public void activityShowsThePlayerAndPassesItsLifecycleOn() {
        ActivityController<BaseAppActivity> controller = Robolectric.buildActivity(BaseAppActivity.class).setup();
        BaseAppActivity activity = controller.get();
        // The player is taken as the first child of the content view so it can be compared with
        // the activity's own field.
        UnityPlayer player = (UnityPlayer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        assertSame(activity.mUnityPlayer, player);
        assertFalse(player.paused);
        assertTrue(DDOJniBase.getDelegate() instanceof JniService);
        assertTrue(DDOJniBase.getDelegate().IsShowAdCustomize);
        assertSame(activity, ServiceLocator.getActivityHolder().getActivity());

        // onWindowFocusChanged is called directly rather than through the controller.
        activity.onWindowFocusChanged(true);
        Intent intent = new Intent("open");
        // newIntent is expected both to reach the player and to replace the activity's own intent.
        controller.newIntent(intent);
        controller.pause();

        assertTrue(player.hasWindowFocus);
        assertSame(intent, player.lastIntent);
        assertSame(intent, activity.getIntent());
        assertTrue(player.paused);
        // Stop and destroy are chained, and destroy is expected to reach the player.
        controller.stop().destroy();
        assertTrue(player.destroyed);
    }

    @Test
    public void clipboardTextIsReadWhetherOrNotThisActivityCopiedIt() {
        BaseAppActivity activity = Robolectric.buildActivity(BaseAppActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // A clip set directly on the clipboard service plays text copied by another app.
        clipboard.setPrimaryClip(ClipData.newPlainText("data", "from another app"));

        assertEquals("from another app", activity.getTextFromClipboard());
        // Copying replaces the earlier clip, so reading back gives the new text.
        activity.copyTextToClipboard("invite code");
        assertEquals("invite code", activity.getTextFromClipboard());
    }
}
