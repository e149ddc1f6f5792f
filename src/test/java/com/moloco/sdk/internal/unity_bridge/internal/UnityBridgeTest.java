/*
 * Checks that the runnables the Unity bridge posts to the main thread reach the load and show
 * callbacks with the expected unit ids and messages. Each test posts its runnables in one go and
 * idles the main looper, then compares the heard list, which the two callbacks fill in call order.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdError;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Moloco Unity bridge's runnables, which the SDK posts to the main thread, reaching the
 * callbacks the game's C# side implements (here recording what the game hears).
 */
@RunWith(RobolectricTestRunner.class)
public class UnityBridgeTest {

    private final List<String> heard = new ArrayList<>();

    /**
     * A one-method callback, so a lambda records the unit id of each successful load.
     */
    private final MolocoUnityLoadCallback loadCallback = adUnitId -> heard.add("loaded " + adUnitId);

    private final MolocoUnityShowCallback showCallback = new MolocoUnityShowCallback() {
        @Override
        public void onAdShowSuccess(String adUnitId) {
            heard.add("shown " + adUnitId);
        }

        @Override
        public void onAdShowFailed(String adUnitId, String message) {
            heard.add("show failed " + adUnitId + ": " + message);
        }

        @Override
        public void onAdHidden(String adUnitId) {
            heard.add("hidden " + adUnitId);
        }

        @Override
        public void onAdClicked(String adUnitId) {
            heard.add("clicked " + adUnitId);
        }
    };

    /**
     * Posts all tasks before running any of them, then idles the looper so they run in posting
     * order on the main thread.
     */
    private static void onMainThread(Runnable... tasks) {
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable task : tasks) {
            main.post(task);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadAndShowEventsReachTheGame() {
        MolocoAd ad = new MolocoAd("rewarded-unit", 0.5f, "moloco");

        // Show case 2 reports the show, case 1 reports the click and case 0 reports the hide, as
        // the expected list shows.
        onMainThread(
                new LoadSuccessRunnable(loadCallback, "rewarded-unit", 0),
                new ShowCallbackRunnable(showCallback, ad, 2),
                new ShowCallbackRunnable(showCallback, ad, 1),
                new ShowCallbackRunnable(showCallback, ad, 0));

        assertEquals(List.of("loaded rewarded-unit", "shown rewarded-unit", "clicked rewarded-unit", "hidden rewarded-unit"), heard);
    }

    @Test
    public void failedShowsReachTheGameWithTheirReason() {
        MolocoAdError error = new MolocoAdError("interstitial-unit", MolocoAdError.ErrorType.AD_BID_PARSE_ERROR);

        // Case 0 with a unit id reports a show failure because the ad was not loaded. Case 1 with
        // an error uses the error's text form as the message.
        onMainThread(
                new CallbackDispatchRunnable(0, showCallback, "rewarded-unit"),
                new CallbackDispatchRunnable(1, showCallback, error));

        assertEquals(List.of(
                "show failed rewarded-unit: Ad cannot be shown as it was not loaded",
                "show failed interstitial-unit: MolocoAdError(adUnitId=interstitial-unit, errorType=AD_BID_PARSE_ERROR)"), heard);
    }
}
