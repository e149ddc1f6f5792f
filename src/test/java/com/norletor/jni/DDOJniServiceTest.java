/*
 * Drives DDOJniService's static entry points as the game would, under Robolectric, and checks each
 * result. Results are read from lines printed to standard output as "UnitySendMessage object
 * method payload", from Firebase Analytics events and user properties, from Crashlytics records,
 * from stored settings and preferences, and from started intents. setUp starts the test app and
 * launches a Game activity that counts SDK starts. It then adds the banner containers, sends
 * System.out to a buffer, runs "ProcedureInitSDK" and polls until the remote config answer and the
 * AdMob start have arrived. It records the sizes of the analytics and Crashlytics lists, so the
 * helpers read only what a test adds. tearDown trims those lists back and undoes the flags and
 * config entries a test may have changed.
 */
package com.norletor.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import analytics.AnalyticsStats;

import app.admob.AdMobAdapter2;
import app.data.db.DbQueryTask;
import app.firebase.FirebaseEventLogger;
import app.support.DeviceSettings;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.ditt.mods.R;
import com.google.android.gms.internal.measurement.zzdf;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanvavan.AppActivity;

import config.BundleKeys;

import core.ServiceLocator;
import core.TestApp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ta.SettingEntry;

/**
 * DDOJniService as the game calls it: the game activity is launched, its layout holds the banner
 * containers, and the game's "ProcedureInitSDK" has set up the SDKs. Answers to the game are the
 * Unity messages the stand-in prints.
 */
@RunWith(RobolectricTestRunner.class)
public class DDOJniServiceTest {

    /**
     * The names are used as they stand. OTHER names the config object that holds PRIMARY_PAGE; the
     * other constants are method names passed to customMethod or customMethodByString.
     */
    private static final String OTHER = "8e5b9593b977b0c9d0f9370cb0e5cd48";
    private static final String PRIMARY_PAGE = "03277eb39330f3258d81fdb958998330";
    private static final String DEBUG = "4c4b5a7afff4ebe492a954239fa1248a";
    private static final String AD_BLOCKING = "3794fc862e4eea3121ae13f53fc1db29";
    private static final String SOCIAL_PAGE = "16f85556d87be97620e20300e96e8b66";
    private static final String PERMISSION = "b5b44ecdedffcfa43c5aacd46eb5c2c5";
    private static final String REVIEW = "cd6d613f8a41210cd771a21abc5bb205";
    private static final String CONSENT = "8cabccce06f274e074975671dff95cef";
    private static final String CRASH_EXCEPTION = "a2f860c6a88fdf56090830f11ac436ad";
    private static final String CRASH_LOG = "d682bd7b771893ac9998859f639ed4a7";

    /** The game activity, counting the SDK starts it is asked for. */
    public static class Game extends AppActivity {
        /**
         * Counts the calls that reach initSdk, which here starts nothing; tests compare the count
         * before and after a call.
         */
        int sdkStarts;

        @Override
        public void initSdk() {
            sdkStarts++;
        }
    }

    /**
     * Keeps the real standard output so tearDown can restore it.
     */
    private final PrintStream out = System.out;
    /**
     * Collects everything printed during a test. It is reset at the end of setUp, so the helpers
     * parse only the test's own lines.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Game game;
    private zzdf analytics;
    private int eventsBefore;
    /**
     * Its recordedExceptions and logs lists are read from the sizes saved in setUp onward.
     */
    private final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    private int exceptionsBefore;
    private int logsBefore;

    @Before
    public void setUp() throws InterruptedException {
        TestApp.start();
        game = Robolectric.buildActivity(Game.class).setup().get();
        // The game's layout holds the banner containers the AdMob banner shows in.
        LinearLayout layout = new LinearLayout(game);
        for (int id : new int[] {R.id.banner_ad_container, R.id.banner_ad_container1}) {
            FrameLayout container = new FrameLayout(game);
            container.setId(id);
            layout.addView(container);
        }
        // -1 is MATCH_PARENT for both width and height, so the added layout fills the activity.
        game.addContentView(layout, new ViewGroup.LayoutParams(-1, -1));
        // Output is redirected before "ProcedureInitSDK" so its Unity messages can be polled for.
        // Autoflush makes each printed line reach the buffer at once.
        System.setOut(new PrintStream(printed, true));
        DDOJniService.customMethod("ProcedureInitSDK", "");
        // The remote config is fetched, and the AdMob SDK started, on their own threads; both
        // answer on the main looper.
        for (int i = 0; i < 500 && !(printed.toString().contains(BundleKeys.firebaseListMethod) && AdMobAdapter2.lastEventTime != 0); i++) {
            // Each round sleeps 10 ms and then runs the main looper, so answers posted from the
            // background threads are delivered. 500 rounds bound the wait to about 5 s.
            Thread.sleep(10);
            idle();
        }
        // One more pass runs anything the last answers posted.
        idle();
        printed.reset();
        analytics = FirebaseEventLogger.instance.analytics.a;
        // Baselines are taken after setup's own events, so logged() and the cleanup in tearDown
        // cover only the test's additions.
        eventsBefore = analytics.events.size();
        exceptionsBefore = crashlytics.recordedExceptions.size();
        logsBefore = crashlytics.logs.size();
    }

    @After
    public void tearDown() throws InterruptedException {
        // Standard output is restored first, so the rest of the cleanup and any later failure
        // print normally.
        System.setOut(out);
        // The flag is static and survives between tests, so it is cleared here.
        DDOJniService.InitGameFished = false;
        ServiceLocator.getActivityHolder().debugMode = false;
        ServiceLocator.getConfig().config.getJSONObject(OTHER).remove(PRIMARY_PAGE);
        // Clearing a subList removes those entries from the backing list, which trims it back to
        // its size before the test.
        analytics.events.subList(eventsBefore, analytics.events.size()).clear();
        analytics.userProperties.remove("j_vip");
        crashlytics.recordedExceptions.subList(exceptionsBefore, crashlytics.recordedExceptions.size()).clear();
        crashlytics.logs.subList(logsBefore, crashlytics.logs.size()).clear();
        AnalyticsStats stats = ServiceLocator.getAnalyticsStats();
        // Pushing an empty object switches off any flag it leaves out. settle() then waits until
        // that write has reached the store.
        if (stats.gmDebug || stats.gmFilterTrack) {
            DDOJniService.onPushRemoteConfigData("{}");
            settle();
        }
        // Deletes the stored rows as well, so the next application start reads neither flag.
        TestApp.write("DELETE FROM ddo_setting_data WHERE mKey IN ('gm_debug', 'gm_filter_track')");
    }

    private static void idle() {
        // Runs every task due now on the main looper; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the settings store has written what it was given so far. */
    private static void settle() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The countdown is queued after the earlier writes. The assertion fails if it has not run
        // within 10 s.
        ServiceLocator.settingsStore().execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /** The payloads Unity got through the method since the test began, in order. */
    private List<JSONObject> sent(String method) {
        List<JSONObject> found = new ArrayList<>();
        // For method "M", a matching line is "UnitySendMessage DDODreamComponent M {...}". The
        // rest after the prefix is trimmed and parsed as one JSON object.
        String prefix = "UnitySendMessage DDODreamComponent " + method + " ";
        for (String line : printed.toString().split("\n")) {
            if (line.startsWith(prefix)) {
                found.add(JSON.parseObject(line.substring(prefix.length()).trim()));
            }
        }
        return found;
    }

    /** The ad reports Unity got since the test began: "method type status place". */
    private List<String> adReports() {
        List<String> found = new ArrayList<>();
        for (String line : printed.toString().split("\n")) {
            // Splitting into at most four parts keeps a payload that contains spaces whole in
            // parts[3]. Part 2 is the method name.
            String[] parts = line.trim().split(" ", 4);
            if (parts.length == 4 && (parts[2].equals(BundleKeys.adStatusMethod) || parts[2].equals(BundleKeys.videoRewardMethod))) {
                JSONObject info = JSON.parseObject(parts[3]);
                // A payload {"mType":4,"mStatus":12,"mPlaceId":"bonus"} sent through
                // OnAdStatusListen gives "OnAdStatusListen 4 12 bonus"; getIntValue gives 0 for a
                // missing field.
                found.add(parts[2] + " " + info.getIntValue("mType") + " " + info.getIntValue("mStatus") + " " + info.getString("mPlaceId"));
            }
        }
        return found;
    }

    /** The events Firebase Analytics was given since the test began. */
    private List<zzdf.Event> logged() {
        // Returns a copy, so trimming the backing list in tearDown does not change lists a test
        // still holds.
        return new ArrayList<>(analytics.events.subList(eventsBefore, analytics.events.size()));
    }

    private static Boolean stored(String key) {
        SettingEntry entry = (SettingEntry) ServiceLocator.getSettingsDb().query(
                new DbQueryTask(0, ServiceLocator.getSettingsDb(), key));
        // Gives null when no entry is stored for the key, and otherwise the entry's stored value.
        return entry == null ? null : entry.value;
    }

    private long purchases() {
        // Gives 0 when no purchase has been counted yet.
        return DeviceSettings.getPreferences().getLong(BundleKeys.PURCHASE_METRIC + "_count", 0L);
    }

    @Test
    public void lifecycleCallsReachTheGameActivityAndUnity() {
        DDOJniService.InitGame();
        // setUp may already have started the SDK through the activity, so the count is read just
        // before InitSdk.
        int starts = game.sdkStarts;
        DDOJniService.InitSdk(1);
        DDOJniService.UnitySendMessage("GameRoot", "OnHello", "{\"a\":1}");

        assertTrue(DDOJniService.InitGameFished);
        assertEquals(starts + 1, game.sdkStarts);
        // Nothing else may have printed: UnitySendMessage gives exactly one line of the form
        // "UnitySendMessage object method message".
        assertEquals("UnitySendMessage GameRoot OnHello {\"a\":1}", printed.toString().trim());
    }

    @Test
    public void deviceInfoComesFromTheInstalledAppAndTheSdkSetup() throws InterruptedException {
        // The advertising id is read in the background: the first answers may be empty.
        String id = DDOJniService.uniqueIdentifier();
        // Polls up to 500 times, 10 ms apart. A repeated call must then give the same id.
        for (int i = 0; i < 500 && id.isEmpty(); i++) {
            Thread.sleep(10);
            id = DDOJniService.uniqueIdentifier();
        }
        assertFalse(id.isEmpty());
        assertEquals(id, DDOJniService.uniqueIdentifier());
        assertEquals("gp", DDOJniService.getChannel());

        assertEquals("1.0", DDOJniService.getVersion());
        assertEquals(1, DDOJniService.getVersionCode());
        assertEquals("com.ditt.mods", DDOJniService.packageName());
        assertEquals("ddo_app", DDOJniService.cyreLioId());
        // The string methods answer the same, and the permission check as text.
        assertEquals("1.0", DDOJniService.customMethodByString("db3229d09f3f8fda924e767846694eae", ""));
        String camera = "{\"permission\":\"" + Manifest.permission.CAMERA + "\"}";
        assertFalse(DDOJniService.CheckPermission(Manifest.permission.CAMERA));
        // The permission goes in a JSON object under "permission", and the answer is the text
        // "false" or "true".
        assertEquals("false", DDOJniService.customMethodByString(PERMISSION, camera));
        shadowOf(game.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(DDOJniService.CheckPermission(Manifest.permission.CAMERA));
        assertEquals("true", DDOJniService.customMethodByString(PERMISSION, camera));
        // With no permission field, the answer is "0" rather than "false".
        assertEquals("0", DDOJniService.customMethodByString(PERMISSION, "{}"));
    }

    @Test
    public void padIsALargeScreenOrADiagonalOfSevenInches() {
        // Robolectric's default screen: normal size, 320x470 dp at mdpi, 3.5 in.
        assertFalse(DDOJniService.IsPad());
        // Large by its size class, though only 5 in across.
        RuntimeEnvironment.setQualifiers("w480dp-h640dp-large-mdpi");
        // A new activity is built after each qualifier change, so it is created with that
        // configuration.
        Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(DDOJniService.IsPad());
        // A normal size class with a 9.4 in diagonal.
        RuntimeEnvironment.setQualifiers("w1280dp-h800dp-normal-mdpi");
        // At mdpi 160 dp make an inch, so 1280x800 dp is 8x5 in. The diagonal is √89 ≈ 9.4 in,
        // which is above seven.
        Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(DDOJniService.IsPad());
    }

    @Test
    public void countedEventsReachFirebaseAsTextWithoutTheServiceFlag() throws Exception {
        // Every value reaches Firebase as text (3 becomes "3", true becomes "true"), and the
        // shushu_service key is dropped.
        DDOJniService.onEventCount("j_level_up", "{\"level\":3,\"shushu_service\":\"true\",\"hard\":true}");
        DDOJniService.onEventUserProperty("j_vip", "gold");

        List<zzdf.Event> events = logged();
        // The user property adds no event, so the single event is the counted one.
        assertEquals(1, events.size());
        Bundle params = events.get(0).params;
        assertEquals("j_level_up", events.get(0).name);
        assertEquals("3", params.get("level"));
        assertEquals("true", params.get("hard"));
        assertFalse(params.containsKey("shushu_service"));
        assertEquals("gold", analytics.userProperties.get("j_vip"));
    }

    @Test
    public void onlyPurchaseEventsThatReportSuccessAreCounted() throws Exception {
        long before = purchases();
        // "TRUE" counts as success whatever its case, so this call adds one.
        DDOJniService.onEventCount(BundleKeys.PURCHASE_EVENT, "{\"success\":\"TRUE\"}");
        // success_bool is read before success.
        DDOJniService.onEventCount(BundleKeys.PURCHASE_EVENT, "{\"success_bool\":\"false\",\"success\":\"true\"}");
        // An empty payload counts nothing.
        DDOJniService.onEventCount(BundleKeys.PURCHASE_EVENT, "");
        assertEquals(before + 1, purchases());

        DDOJniService.onTrack(BundleKeys.PURCHASE_EVENT, "{\"track_type\":1,\"success\":true}");
        // Only the Firebase track types count a purchase.
        DDOJniService.onTrack(BundleKeys.PURCHASE_EVENT, "{\"track_type\":2,\"success\":true}");
        // Type 7 fails success, and type 2 is not a counted track type, so only the type 1 call
        // adds one: before + 1 becomes before + 2.
        DDOJniService.onTrack(BundleKeys.PURCHASE_EVENT, "{\"track_type\":7,\"success\":false}");
        assertEquals(before + 2, purchases());
    }

    @Test
    public void exceptionsAndLogLinesReachCrashlytics() {
        IllegalStateException thrown = new IllegalStateException("boom");
        // logException records the given throwable itself.
        DDOJniService.logException(thrown);
        // The text becomes the message of a new recorded exception. It goes after the throwable
        // from logException, in call order.
        DDOJniService.customMethod(CRASH_EXCEPTION, "reported by the game");
        DDOJniService.customMethod(CRASH_LOG, "game log line");

        List<Throwable> recorded = crashlytics.recordedExceptions.subList(exceptionsBefore, crashlytics.recordedExceptions.size());
        assertEquals(2, recorded.size());
        assertEquals(thrown, recorded.get(0));
        assertEquals("reported by the game", recorded.get(1).getMessage());
        assertEquals(List.of("game log line"), crashlytics.logs.subList(logsBefore, crashlytics.logs.size()));
    }

    @Test
    public void pushedGmFlagsAreStoredWhereTheAppStartReadsThem() throws InterruptedException {
        AnalyticsStats stats = ServiceLocator.getAnalyticsStats();
        // gm_debug given as a boolean and gm_filter_track given as the string "true" are both read
        // as on.
        DDOJniService.onPushRemoteConfigData("{\"gm_debug\":true,\"gm_filter_track\":\"true\"}");
        // The stored rows are written on the settings store's thread, so settle() runs before they
        // are read.
        settle();
        assertTrue(stats.gmDebug && stats.gmFilterTrack);
        assertEquals(Boolean.TRUE, stored("gm_debug"));
        assertEquals(Boolean.TRUE, stored("gm_filter_track"));

        // A blank push changes nothing; a flag left out of a push is switched off.
        DDOJniService.onPushRemoteConfigData("");
        DDOJniService.onPushRemoteConfigData("{\"gm_debug\":true}");
        settle();
        assertTrue(stats.gmDebug);
        assertFalse(stats.gmFilterTrack);
        assertEquals(Boolean.TRUE, stored("gm_debug"));
        // The left-out flag is stored as FALSE, not deleted, so stored() gives FALSE rather than
        // null.
        assertEquals(Boolean.FALSE, stored("gm_filter_track"));
    }

    @Test
    public void adsByTypeReachTheAdMobUnitsAndReportToUnity() {
        assertTrue(DDOJniService.checkAd(4, "bonus"));
        // checkAd is true for type 4 and false for type 12.
        assertFalse(DDOJniService.checkAd(12, "bonus"));
        // Each call is followed by idle() so that what it posted to the main looper runs before
        // the next call.
        DDOJniService.showAd(4, "bonus");
        idle();
        DDOJniService.showAd(2, "main", 0, 120);
        idle();
        // closeAd takes only the type, and the close is reported with the place given when the ad
        // was shown.
        DDOJniService.closeAd(2);
        idle();

        // Reward 1 comes before the impression's close; the banner reports shown (4) and closed (7).
        assertEquals(List.of(
                "OnAdStatusListen 4 12 bonus", "OnVideoAdReward 4 1 bonus", "OnAdStatusListen 4 1 bonus",
                "OnAdStatusListen 2 4 main", "OnAdStatusListen 2 7 main"), adReports());
    }

    @Test
    public void configAdsInJsonReachTheUnitOfTheirType() {
        String banner = "{\"mType\":2,\"mCpPlaceId\":\"cfg\"}";
        // The JSON form takes the type from mType, and its report carries mCpPlaceId as the place.
        assertTrue(DDOJniService.CheckConfigAd(banner));
        assertFalse(DDOJniService.CheckConfigAd("{\"mType\":12,\"mCpPlaceId\":\"cfg\"}"));
        DDOJniService.ShowConfigAd(banner);
        idle();
        // Closing takes the same JSON; the banner reports shown and then closed, as in the
        // type-based calls.
        DDOJniService.CloseConfigAd(banner);
        idle();

        assertEquals(List.of("OnAdStatusListen 2 4 cfg", "OnAdStatusListen 2 7 cfg"), adReports());
    }

    @Test
    public void payIdStartsThePurchaseOfItsProductWhichTheStandInLeavesUnpaid() {
        // The numeric form and the JSON form below both start a purchase for pay id 1.
        DDOJniService.toPay(1, 0);
        idle();
        // The game's JSON form names its fields as the game does.
        DDOJniService.toPay("{\"mPayId\":1,\"mServiceOrder\":\"order-7\",\"mPayPlatform\":0}");
        idle();

        List<JSONObject> returns = sent(BundleKeys.paymentReturnMethod);
        assertEquals(2, returns.size());
        for (JSONObject unpaid : returns) {
            // Each answer has status 2, product coins_100 and pay id 1, so one pay return comes
            // per call.
            assertEquals(2, unpaid.getIntValue("mStatus"));
            assertEquals(1, unpaid.getIntValue("mPayId"));
            assertEquals("coins_100", unpaid.getString("mProductId"));
        }
    }

    @Test
    public void adBlockingAndDebugSwitchesFromTheGameAreKept() {
        DDOJniService.customMethod(AD_BLOCKING, "true");
        assertTrue(DeviceSettings.getPreferences().getBoolean("AdBlocking", false));
        // An empty value keeps the switch; any other text than "true" turns it off.
        DDOJniService.customMethod(AD_BLOCKING, "");
        assertTrue(DeviceSettings.getPreferences().getBoolean("AdBlocking", false));
        DDOJniService.customMethod(AD_BLOCKING, "yes");
        assertFalse(DeviceSettings.getPreferences().getBoolean("AdBlocking", true));

        // Unlike AdBlocking, the debug switch turns off on an empty value. "TRUE" turns it on
        // whatever its case.
        DDOJniService.customMethod(DEBUG, "TRUE");
        assertTrue(DDOJniService.IsDebug());
        DDOJniService.customMethod(DEBUG, "");
        assertFalse(DDOJniService.IsDebug());
    }

    @Test
    public void socialPageOfTheConfigIsOpenedAndNamed() {
        // tearDown removes this entry again.
        ServiceLocator.getConfig().config.getJSONObject(OTHER).put(PRIMARY_PAGE, "https://example.com/ddo");

        assertEquals("https://example.com/ddo", DDOJniService.customMethodByString(SOCIAL_PAGE, BundleKeys.SOCIAL_PAGE_PRIMARY));
        // The page opens as an ACTION_VIEW intent started from the game activity, after the main
        // looper runs.
        DDOJniService.customMethod(SOCIAL_PAGE, BundleKeys.SOCIAL_PAGE_PRIMARY);
        idle();
        Intent opened = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/ddo", opened.getDataString());

        // A page the config does not name opens nothing.
        assertNull(DDOJniService.customMethodByString(SOCIAL_PAGE, BundleKeys.SOCIAL_PAGE_SECONDARY));
        DDOJniService.customMethod(SOCIAL_PAGE, BundleKeys.SOCIAL_PAGE_SECONDARY);
        DDOJniService.customMethod(SOCIAL_PAGE, "other_page");
        idle();
        // Neither the secondary page, which the config does not name, nor an unknown page name
        // starts any activity.
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void otherCustomMethodsGoOnToTheGameDelegate() {
        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        // With one argument the vibration lasts 10 ms.
        DDOJniService.customMethod("CusVibrate", "");
        assertEquals(10, shadowOf(vibrator).getMilliseconds());
        // The vibrator is cancelled first, so isVibrating shows only whether the call with the
        // extra argument vibrates.
        vibrator.cancel();
        DDOJniService.customMethod("CusVibrate", "", "extra");
        assertTrue(shadowOf(vibrator).isVibrating());

        assertEquals("1", DDOJniService.customMethodByString("CheckPid", "1"));
        assertEquals("1", DDOJniService.customMethodByString("CheckPid", "1", "extra"));
        // CheckPid answers "1" only for "1". Unknown methods answer "0" too, and an extra argument
        // does not change the answer.
        assertEquals("0", DDOJniService.customMethodByString("CheckPid", "7"));
        assertEquals("0", DDOJniService.customMethodByString("Unknown", "1"));
    }

    @Test
    public void reviewRequestRunsTheReviewFlow() {
        // In debug the review flow is Play Core's debug one, which logs its launch.
        DDOJniService.customMethod(DEBUG, "true");
        DDOJniService.customMethod(REVIEW, "");
        idle();

        // The flow's launch is seen only in the log under this tag.
        assertTrue(ShadowLog.getLogsForTag("ddo_google_play_core").stream()
                .anyMatch(log -> log.msg.equals("Debug review flow launched")));
    }

    @Test
    public void consentResetAsksUmpAgainAMinuteLaterAndTheNextRequestShowsTheForm() {
        // Consent was settled at the SDK start: a request is answered at once, with no form.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        DDOJniService.customMethod(CONSENT, "request");
        idle();
        assertEquals(List.of(), cmpEvents());

        // The reset asks UMP again by itself a minute later; the next request then shows the form.
        DDOJniService.customMethod(CONSENT, "reset");
        // The minute's idle runs the re-ask the reset scheduled. That re-ask logs no cmp event
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(List.of(), cmpEvents());
        DDOJniService.customMethod(CONSENT, "request");
        idle();
        assertEquals(List.of("cmp_pop_show not_request", "cmp_pop_status not_required"), cmpEvents());
    }

    private List<String> cmpEvents() {
        List<String> found = new ArrayList<>();
        for (zzdf.Event event : logged()) {
            if (event.name.startsWith("cmp_pop_")) {
                // For cmp_pop_show the "result" parameter is read, and for the other events the
                // "action" parameter. An event cmp_pop_show with result not_request gives
                // "cmp_pop_show not_request".
                found.add(event.name + " " + event.params.getString(event.name.equals("cmp_pop_show") ? "result" : "action"));
            }
        }
        return found;
    }
}
