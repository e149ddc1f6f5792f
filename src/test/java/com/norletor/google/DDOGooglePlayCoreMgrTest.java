/*
 * Checks how the Play update manager handles the result of its update flow (request code 99007),
 * using the stored declined flag and the retry count. A cancelled result is stored as declined
 * only when update info is present and its type is not 1. With no info, or with type 1, nothing is
 * stored. A successful result resets the retry count to zero.
 */
package com.norletor.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import app.support.DeviceSettings;

import c9.UpdateFlowHelper;

import config.BundleKeys;

import core.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DDOGooglePlayCoreMgrTest {

    @Test
    public void updateFlowResultRecordsADeclinedFlexibleUpdateAndResetsRetriesOnSuccess() {
        TestApp.start();
        DDOGooglePlayCoreMgr manager = DDOGooglePlayCoreMgr.getInstance();
        SharedPreferences prefs = DeviceSettings.getPreferences();
        // The retry count starts at 2, so the test can see that a decline leaves it alone and that
        // success clears it.
        DeviceSettings.setStoredInt(2, BundleKeys.KEY_UPDATE_RETRY_COUNT);
        manager.updateInfo = null;
        manager.onActivityResult(99007, Activity.RESULT_CANCELED, null);
        assertFalse(prefs.getBoolean(BundleKeys.KEY_UPDATE_DECLINED, false));

        UpdateFlowHelper immediate = new UpdateFlowHelper();
        immediate.updateType = 1;
        manager.updateInfo = immediate;
        manager.onActivityResult(99007, Activity.RESULT_CANCELED, null);
        assertFalse(prefs.getBoolean(BundleKeys.KEY_UPDATE_DECLINED, false));

        // A new helper keeps its default update type, which is not 1, so this cancel is recorded
        // as declined.
        manager.updateInfo = new UpdateFlowHelper();
        manager.onActivityResult(99007, Activity.RESULT_CANCELED, null);
        assertTrue(prefs.getBoolean(BundleKeys.KEY_UPDATE_DECLINED, false));
        assertEquals(2, prefs.getInt(BundleKeys.KEY_UPDATE_RETRY_COUNT, 0));
        // RESULT_OK with the same request code resets the stored retry count from 2 to 0.
        manager.onActivityResult(99007, Activity.RESULT_OK, null);
        assertEquals(0, prefs.getInt(BundleKeys.KEY_UPDATE_RETRY_COUNT, 0));
    }
}
