/*
 * Tests the ad manager that sits between the game and the registered ad lib. A recording ad lib is
 * registered under the ddo_ad key. Remote placement rules, built as JSON, decide whether checkAd
 * and showAd reach it, through status, total shows, protection time after the first launch, and
 * cooldown. Other tests cover how the show count is stored and restored, the routing of JSON
 * requests from the game, loads with no ad lib, banner type replacement, a consent form shown
 * before an ad, and remote format settings. Each test starts the test app and restores the adapter
 * registry and consent afterwards.
 */
package com.norletor.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import app.callbacks.IntStringCallback;
import app.support.DeviceSettings;

import com.norletor.ad.base.DDOAdBase;
import com.norletor.adapter.DDOAdapter;
import com.norletor.ad.base.DDOAdInterface;
import com.norletor.ad.data.DDOAdInfo;
import com.norletor.ad.data.DDOAdParam;
import com.norletor.ad.data.DDOAdParamUnit;

import config.BundleKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import core.ServiceLocator;
import core.TestApp;
import sdk.BaseSdk;

@RunWith(RobolectricTestRunner.class)
public class DDOAdManagerTest {

    /** An ad lib that records what the manager asks of it. */
    static class RecordingAdLib extends DDOAdBase {
        /**
         * What checkConfigAd answers; tests set it to false to make the ad lib refuse.
         */
        boolean canShow = true;
        /**
         * Each request as verb, type number and place id, in the order received.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public boolean checkConfigAd(DDOAdParam param) {
            calls.add("check " + param.mType + " " + param.mCpPlaceId);
            return canShow;
        }

        @Override
        public void showConfigAd(DDOAdParam param) {
            calls.add("show " + param.mType + " " + param.mCpPlaceId);
        }

        @Override
        public void onLoadConfigAd(DDOAdParam param) {
            calls.add("load " + param.mType + " " + param.mCpPlaceId);
        }

        @Override
        public void closeConfigAd(DDOAdParam param) {
            calls.add("close " + param.mType);
        }
    }

    /**
     * A bare ad unit of one type with empty unit params, so that remote settings can be applied to
     * it.
     */
    static class Unit extends DDOAdInterface {
        Unit(int type) {
            super(null, new DDOAdParamUnit(), type);
        }

        @Override
        public void initAd() {
        }

        @Override
        public void loadAd() {
        }

        @Override
        public void showAd(String placeId) {
        }
    }

    private final RecordingAdLib lib = new RecordingAdLib();
    private final List<String> told = new ArrayList<>();
    private DDOAdManager manager;
    private Context app;

    @Before
    public void setUp() {
        app = TestApp.start();
        lib.init();
        // Refused shows reach the listener's onVideoAdReward; each is logged as type, status and
        // place id.
        lib.setListener(new DDOAdListener() {
            @Override
            public void onVideoAdReward(DDOAdInfo info) {
                told.add(info.mType + " " + info.mStatus + " " + info.mPlaceId);
            }
        });
        // The manager finds its ad lib in the registry under ddo_ad, as the load test shows by
        // removing it.
        ServiceLocator.getAdapterManager().addAdapters("ddo_ad", lib);
        // Built after the ad lib is registered.
        manager = new DDOAdManager();
    }

    /** The adapters the app registered before this test; the test's own are dropped after it. */
    private final Map<String, DDOAdapter> appAdapters = new HashMap<>(ServiceLocator.getAdapterManager().adapters);

    /**
     * Puts back the registry as captured when this test instance was made, before setUp registered
     * ddo_ad, and clears the consent that the consent test grants.
     */
    @After
    public void tearDown() {
        ServiceLocator.getAdapterManager().adapters.clear();
        ServiceLocator.getAdapterManager().adapters.putAll(appAdapters);
        ServiceLocator.getConsent().granted = false;
    }

    /**
     * Builds one placement's rules, always with AdIdx 1; protection and cd are in seconds, as the
     * protection test shows with 60 against 61 000 ms.
     */
    private static String rules(String placeId, int type, int status, int total, int protection, int cd) {
        return "{\"CpPlaceId\":\"" + placeId + "\",\"AdType\":" + type + ",\"AdIdx\":1,\"Status\":" + status
                + ",\"Total\":" + total + ",\"ProtectionTime\":" + protection + ",\"CdTime\":" + cd + "}";
    }

    @Test
    public void remotePlacementIsShownAndThenHeldByItsCooldown() {
        // A 30 s cooldown, no protection, and a total too high to matter.
        manager.AddAdObject(rules("level_end", DDOAdsType.AT_Interstitial, 1, 9999, 0, 30));

        assertTrue(manager.checkAd(DDOAdsType.AT_Interstitial, "level_end"));
        manager.showAd(DDOAdsType.AT_Interstitial, "level_end");
        // Right after a show the cooldown refuses, and the ad lib is not asked.
        assertFalse(manager.checkAd(DDOAdsType.AT_Interstitial, "level_end"));
        // This refused show is not passed to the ad lib; the listener hears it once, with status
        // 2.
        manager.showAd(DDOAdsType.AT_Interstitial, "level_end");

        assertEquals(List.of("check 3 level_end", "check 3 level_end", "show 3 level_end"), lib.calls);
        assertEquals(List.of("3 2 level_end"), told);
        // The interstitial show leaves mCount at 0.
        assertEquals(0, manager.GetAdObject("level_end").mCount);
    }

    @Test
    public void showCountIsStoredAndRestoredAndTheTotalCapsIt() {
        manager.AddAdObject(rules("cap", DDOAdsType.AT_RewardVideo, 1, 1, 0, 0));
        // A total of 1, so this single show uses it up.
        manager.showAd(DDOAdsType.AT_RewardVideo, "cap");

        // The count is stored in the app's preferences under "Ad_" followed by the place id.
        assertEquals(1, app.getSharedPreferences(TestApp.PREFERENCES, Context.MODE_PRIVATE).getInt("Ad_cap", 0));
        // A new manager acts as a restart: adding the same rules reads the stored count back.
        DDOAdManager restarted = new DDOAdManager();
        restarted.AddAdObject(rules("cap", DDOAdsType.AT_RewardVideo, 1, 1, 0, 0));

        assertEquals(1, restarted.GetAdObject("cap").mCount);
        assertFalse(restarted.checkAd(DDOAdsType.AT_RewardVideo, "cap"));
        // getAdObjectByIdx finds the same placement by type and AdIdx 1.
        assertEquals(restarted.GetAdObject("cap"), restarted.getAdObjectByIdx(DDOAdsType.AT_RewardVideo, 1));
    }

    @Test
    public void newRulesForAKnownPlacementKeepItsCount() {
        manager.AddAdObject(rules("swap", DDOAdsType.AT_RewardVideo, 1, 5, 0, 0));
        manager.showAd(DDOAdsType.AT_RewardVideo, "swap");
        // The rules are replaced, now with status 0, and the count from the earlier show carries
        // over.
        manager.AddAdObject(rules("swap", DDOAdsType.AT_RewardVideo, 0, 5, 0, 0));

        assertEquals(1, manager.GetAdObject("swap").mCount);
        // Refused, because status 0 closes the placement.
        assertFalse(manager.checkAd(DDOAdsType.AT_RewardVideo, "swap"));
    }

    @Test
    public void closedPlacementIsRefusedWithoutAskingTheAdLib() {
        manager.AddAdObject(rules("off", DDOAdsType.AT_Interstitial, 0, 9999, 0, 0));

        assertFalse(manager.checkAd(DDOAdsType.AT_Interstitial, "off"));
        // The closed status is decided by the manager alone; the ad lib is never asked.
        assertTrue(lib.calls.isEmpty());
    }

    @Test
    public void protectionTimeHoldsAdsAfterTheFirstLaunch() {
        manager.AddAdObject(rules("new_user", DDOAdsType.AT_Interstitial, 1, 9999, 60, 0));

        // The first launch is now, inside the 60 s protection, so the ad is refused.
        DeviceSettings.setStoredLong(System.currentTimeMillis(), BundleKeys.KEY_FIRST_LAUNCH_TIME);
        assertFalse(manager.checkAd(DDOAdsType.AT_Interstitial, "new_user"));
        // The first launch was 61 s ago, so the protection has run out.
        DeviceSettings.setStoredLong(System.currentTimeMillis() - 61_000L, BundleKeys.KEY_FIRST_LAUNCH_TIME);
        assertTrue(manager.checkAd(DDOAdsType.AT_Interstitial, "new_user"));
    }

    @Test
    public void placementWithoutRulesIsLeftToTheAdLib() {
        // With no rules for this place, the ad lib's answer decides.
        assertTrue(manager.checkAd(DDOAdsType.AT_RewardVideo, "free"));
        lib.canShow = false;
        // The ad lib refuses, so showAd checks, does not show, and tells the listener status 2.
        manager.showAd(DDOAdsType.AT_RewardVideo, "free");

        assertEquals(List.of("check 4 free", "check 4 free"), lib.calls);
        // Type 4 here is the reward video type, as the check lines show.
        assertEquals(List.of("4 2 free"), told);
    }

    @Test
    public void gameRequestsInJsonAreRoutedToTheAdLib() {
        // Each JSON request is read into a param and passed to the matching ad lib method; the
        // close call is logged with its type only.
        manager.showConfigAd("{\"mType\":2,\"mCpPlaceId\":\"main\"}");
        manager.closeConfigAd("{\"mType\":2,\"mCpPlaceId\":\"main\"}");
        manager.onLoadConfigAd("{\"mType\":4,\"mCpPlaceId\":\"bonus\"}");

        assertEquals(List.of("show 2 main", "close 2", "load 4 bonus"), lib.calls);
    }

    @Test
    public void loadRequestWaitsWhileThereIsNoAdLib() {
        // With no ad lib registered, the load is kept under key "4_0" instead of being sent.
        ServiceLocator.getAdapterManager().adapters.clear();
        manager.onLoadAd(DDOAdsType.AT_RewardVideo, "bonus");

        assertEquals("bonus", manager.getLoadAdParam("4_0").mCpPlaceId);
        ServiceLocator.getAdapterManager().addAdapters("ddo_ad", lib);
        // Once the ad lib is back, a new load goes to it; the kept bonus load does not appear in
        // the calls.
        manager.onLoadAd(DDOAdsType.AT_Splash, "open");
        assertEquals(List.of("load 7 open"), lib.calls);
    }

    @Test
    public void bannerTakesTheRemoteTypeOnlyWhenTheAdLibCanShowIt() {
        // The rules for "bottom" are filed under the native banner type.
        manager.AddAdObject(rules("bottom", DDOAdsType.AT_Banner_Native, 1, 9999, 0, 0));
        DDOAdParam param = DDOAdParam.Create();
        param.mType = DDOAdsType.AT_Banner_Bottom;
        param.mCpPlaceId = "bottom";

        // The ad lib can show the native type, so the param's type is replaced.
        assertEquals(DDOAdsType.AT_Banner_Native, manager.checkCanReplaceAdType(param).mType);
        // Reset, because the first call may have changed param itself.
        param.mType = DDOAdsType.AT_Banner_Bottom;
        lib.canShow = false;
        // When the ad lib refuses, the requested bottom banner type is kept.
        assertEquals(DDOAdsType.AT_Banner_Bottom, manager.checkCanReplaceAdType(param).mType);
    }

    @Test
    public void consentFormComesFirstAndTheAdFollowsItsAnswer() {
        List<IntStringCallback> asked = new ArrayList<>();
        BaseSdk cmp = new BaseSdk() {
            @Override
            public void requestConsent(Activity activity, int loadType, IntStringCallback callback) {
                asked.add(callback);
            }
        };
        // The consent lib is marked ready and consent is granted, so showAd asks for the form
        // first.
        cmp.ready = true;
        ServiceLocator.getAdapterManager().addAdapters("ddo_google_cmp", cmp);
        ServiceLocator.getConsent().granted = true;

        // Only the first check runs; the show waits for the form's answer.
        manager.showAd(DDOAdsType.AT_Interstitial, "after_form");
        assertEquals(List.of("check 3 after_form"), lib.calls);
        // Answering the form with code 1 marks it shown and resumes the ad: a second check, then
        // the show.
        asked.get(0).onCallBack(1, null);

        assertTrue(cmp.shown);
        assertEquals(List.of("check 3 after_form", "check 3 after_form", "show 3 after_form"), lib.calls);
        // The ad was shown, not refused, so the listener hears nothing.
        assertTrue(told.isEmpty());
    }

    @Test
    public void remoteFormatSettingsReachTheFirstUnitOfEachFormat() {
        Unit interstitial = new Unit(DDOAdsType.AT_Interstitial);
        Unit banner = new Unit(DDOAdsType.AT_Banner_Bottom);
        // Units are registered under type and index keys: "3_1" for the interstitial and "2_1" for
        // the bottom banner.
        lib.getAdMap().put("3_1", interstitial);
        lib.getAdMap().put("2_1", banner);

        // Settings are grouped by format name: "int" reaches the interstitial unit, and "reward"
        // has no unit here.
        manager.paraAdMediatedPlatformData("{\"int\":{\"mPreload\":0},\"reward\":{\"mPreload\":1}}");

        assertEquals(0, interstitial.getAdRemoteData().mPreload);
        // No banner settings were sent, so the banner unit has none.
        assertNull(banner.getAdRemoteData());
    }
}
