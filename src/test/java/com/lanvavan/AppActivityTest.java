/*
 * Tests that launching AppActivity starts the game's entry point and that ProcedureInitSDK through
 * JniService sets up the adapters once. Messages to the game show up on standard output here. The
 * test swaps System.out for an in-memory stream and reads the text to check that messages arrived
 * and in what order, restoring the original stream in finally.
 */
package com.lanvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ditt.mods.Main;
import com.lanvavan.service.JniService;

import core.ServiceLocator;
import core.TestApp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void launchStartsTheGameAndProcedureInitSdkSetsUpEachSdkOnce() throws InterruptedException {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            TestApp.start();
            AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
            assertSame(activity, Main.startedWith);

            JniService.getInstance().customMethod("ProcedureInitSDK", "");
            // The remote config is fetched on its own thread and answers on the main looper.
            for (int i = 0; i < 500 && !printed.toString().contains("OnFirebaseList"); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // A copy of the adapter map is kept so the second call can be compared with it.
            Map<String, Object> first = new HashMap<>(ServiceLocator.getAdapterManager().adapters);
            assertTrue(first.keySet().toString(), first.keySet().containsAll(Set.of("ddo_google_cmp", "ddo_google_pay", "ddo_more_pay",
                    "ddo_cyrelio", "ddo_singular", "ddo_pangle_track", "ddo_ad", "ddo_firebase",
                    "ddo_google_play_core")));
            // Pay is set up before Firebase: the price list reaches the game before the remote config.
            String text = printed.toString();
            // indexOf gives -1 when a message is absent. prices >= 0 checks that the price list
            // arrived, and remote > prices that it came first.
            int prices = text.indexOf("UnitySendMessage DDODreamComponent OnPaymentDataList [{");
            int remote = text.indexOf("UnitySendMessage DDODreamComponent OnFirebaseList");
            assertTrue(text, prices >= 0 && remote > prices);

            // A second ProcedureInitSDK must leave the adapter map equal to the first one.
            JniService.getInstance().customMethod("ProcedureInitSDK", "");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(first, new HashMap<>(ServiceLocator.getAdapterManager().adapters));
        } finally {
            System.setOut(out);
        }
    }
}
