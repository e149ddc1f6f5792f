/*
 * Exercises the AdMob adapter after the same start-up the game performs: the test app and a base
 * activity are set up, initAds is called with a listener, and setup waits until the SDK reports
 * its first event. The listener and a tracker stub both append one string per callback to a shared
 * list. Each test can then check the exact order of game callbacks, revenue reports and paid
 * events. Adapters a test registers are removed afterwards, since the adapter manager and the
 * AdMob adapter outlive each test.
 */
package app.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import app.event.dispatch.EventTrack;
import app.support.DeviceSettings;

import com.lanvavan.base.BaseAppActivity;
import com.norletor.ad.DDOAdListener;
import com.norletor.ad.SharedAdManager;
import com.norletor.ad.data.DDOAdInfo;

import config.BundleKeys;

import core.ServiceLocator;
import core.TestApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tracker.ThirdPartyTracker;

/**
 * The AdMob adapter as the game starts it: initAds with the game's listener, over the AdMob
 * section of the shipped app config. The program keeps one adapter for its life, so the tests share it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdMobAdsTest {

    private static final String INTERSTITIAL_UNIT = "ca-app-pub-3940256099942544/1033173712";
    private static final String REWARDED_UNIT = "ca-app-pub-3940256099942544/5224354917";

    /**
     * Every callback from the listener and the tracker stub appends here, so assertions compare
     * one ordered list across both sources; setUp clears it after start-up so only the test's own
     * events remain.
     */
    private final List<String> told = new ArrayList<>();

    private final DDOAdListener listener = new DDOAdListener() {
        @Override
        public void onAdStatusListen(DDOAdInfo info) {
            // Recorded as type, status and place id, e.g. "3 12 level_end" for the interstitial
            // impression asserted below.
            told.add(info.mType + " " + info.mStatus + " " + info.mPlaceId);
        }

        @Override
        public void onVideoAdReward(DDOAdInfo info) {
            // Reward callbacks carry no status and are told apart by the reward prefix.
            told.add("reward " + info.mType + " " + info.mPlaceId);
        }
    };

    /** Records what the remote config and the paid-event trackers are given. */
    private final ThirdPartyTracker trackers = new ThirdPartyTracker() {
        @Override
        public void trackAdRevenue(DDOAdInfo info) {
            // The same stub is registered under both ddo_firebase and ddo_pangle_track, yet the
            // shown-ads test expects a single revenue line per impression.
            told.add("revenue " + info.mType + " " + info.mStatus + " " + info.mAdPlatform + " " + info.mRevenue);
        }

        @Override
        public void track(org.json.JSONObject data) {
            // Paid events arrive as JSON; only unit id, value and format are kept, so the expected
            // lines name the unit ids defined above.
            told.add("paid " + data.optString("ad_unit_id") + " " + data.optLong("value") + " " + data.optString("ad_format"));
        }
    };

    private static void idle() {
        // Runs the tasks queued on the main looper, so callbacks posted there are delivered before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws InterruptedException {
        TestApp.start();
        Robolectric.buildActivity(BaseAppActivity.class).setup();
        AdMobAdapter2.initAds(listener);
        SharedAdManager.forgetAdLib();
        // The SDK starts on its own thread and answers on the main looper.
        for (int i = 0; i < 300 && AdMobAdapter2.lastEventTime == 0; i++) {
            // Polls at most 300 times, 10 ms apart, about 3 s; setup continues once lastEventTime
            // is set or the polls run out.
            Thread.sleep(10);
            idle();
        }
        // One more pass delivers callbacks posted by the last task, and the list is then cleared
        // so start-up events do not reach the assertions.
        idle();
        told.clear();
    }

    @After
    public void tearDown() {
        // Removes by name the stubs added in the shown-ads test, so later tests run against the
        // shared adapter manager without them.
        ServiceLocator.getAdapterManager().adapters.remove("ddo_firebase");
        ServiceLocator.getAdapterManager().adapters.remove("ddo_pangle_track");
    }

    @Test
    public void initAdsRegistersTheAdapterAndLoadsTheConfiguredUnits() {
        AdMobAdapter2 admob = AdMobAdapter2.getInstance();

        // initAds registers the adapter under ddo_ad, and getInstance returns that same object.
        assertSame(admob, ServiceLocator.getAdapterManager().getAdapter("ddo_ad"));
        // Four units come from the config; no key starts with 8, and checkAD for type 8 is false.
        assertEquals(Set.of("7_1", "2_1", "3_1", "4_1"), admob.getAdMap().keySet());
        assertTrue(admob.checkAD(3, "level_end"));
        assertTrue(admob.checkAD(4, "bonus"));
        assertFalse(admob.checkAD(8, "native"));
    }

    @Test
    public void shownAdsReportToTheGameAndTheirRevenueIsTracked() {
        // Both tracker names point at one stub, so the order in the list shows when revenue and
        // paid events are sent relative to the game's callbacks.
        ServiceLocator.getAdapterManager().addAdapters("ddo_firebase", trackers);
        ServiceLocator.getAdapterManager().addAdapters("ddo_pangle_track", trackers);
        SharedPreferences prefs = DeviceSettings.getPreferences();
        // The rewarded revenue counter lives in preferences, so it is compared against the value
        // read before showing.
        long rewardedBefore = prefs.getLong(BundleKeys.REWARDED_REVENUE + "_count", 0L);

        // Shown through the ad manager rather than the adapter, so the route from the manager to
        // this adapter is covered too.
        ServiceLocator.getAdManager().showAd(3, "level_end");
        idle();
        ServiceLocator.getAdManager().showAd(4, "bonus");
        idle();

        // Impression 12, close 7, rewarded success 1; close events go to the reward channel first.
        assertEquals(List.of(
                "3 12 level_end", "revenue 3 17 admob 0.001", "paid " + INTERSTITIAL_UNIT + " 1000 interstitial",
                "reward 3 level_end", "3 7 level_end",
                "4 12 bonus", "revenue 4 17 admob 0.001", "paid " + REWARDED_UNIT + " 1000 rewarded",
                "reward 4 bonus", "4 1 bonus"), told);
        // Across both shows the counter rises by exactly one.
        assertEquals(rewardedBefore + 1, prefs.getLong(BundleKeys.REWARDED_REVENUE + "_count", 0L));
        // Both units load their next ad after the close.
        assertTrue(AdMobAdapter2.getInstance().checkAD(3, "level_end"));
        assertTrue(AdMobAdapter2.getInstance().checkAD(4, "bonus"));
    }

    @Test
    public void showWhileTheAdIsOnScreenReportsItShowing() {
        AdMobAdapter2 admob = AdMobAdapter2.getInstance();
        // The second call comes before the looper runs, while the first ad is still on screen.
        admob.showAd(3, "level_end");
        admob.showAd(3, "again");
        idle();

        // The repeat show is reported first, as status 5 under the first ad's place id rather than
        // "again".
        assertEquals("3 5 level_end", told.get(0));
        // The first ad still ends with its close status 7 as the last event.
        assertEquals("3 7 level_end", told.get(told.size() - 1));
    }

    @Test
    public void remoteUnitConfigReplacesTheUnitIds() {
        AdMobAdapter2 admob = AdMobAdapter2.getInstance();
        // Both post on the DDOAdmobMgr channel; this extra's key is not ADMOB_MGR_KEY, so its
        // rewarded unit id is not applied.
        ServiceLocator.eventDispatcher().postWithExtra(EventTrack.DDOAdmobMgr, "4480740e327857497e7696afad66887c",
                "other_key", "{\"pam_rv_unit_Id\":\"ignored\"}");
        ServiceLocator.eventDispatcher().postWithExtra(EventTrack.DDOAdmobMgr, "4480740e327857497e7696afad66887c",
                BundleKeys.ADMOB_MGR_KEY, "{\"pam_int_unit_Id\":\"remote-interstitial\"}");

        assertEquals("remote-interstitial", admob.getAdObj(3, 1).getAdUnitId());
        // The rewarded unit keeps its configured id, so only the interstitial unit named in the
        // second JSON changed.
        assertEquals(REWARDED_UNIT, admob.getAdObj(4, 1).getAdUnitId());
        // The adapter is shared by all tests, so the interstitial id is put back for the others.
        admob.getAdObj(3, 1).setAdUnitId(INTERSTITIAL_UNIT);
    }

    @Test
    public void adInspectorThatCannotOpenLaunchesTheMediationTestSuite() {
        // A static counter, read first so that only this call's launch is counted.
        int launches = com.google.android.ads.mediationtestsuite.MediationTestSuite.launchCount;
        AdMobAdapter2.getInstance().showAdInspector();
        idle();
        // Idled twice so work posted by the first pass's tasks also runs before the count is read.
        idle();

        assertEquals(launches + 1, com.google.android.ads.mediationtestsuite.MediationTestSuite.launchCount);
    }
}
