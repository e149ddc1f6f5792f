/*
 * Runs CallbackDispatchRunnable directly on the test thread, building each one from a case number,
 * a target and an argument, and reads what reached the listeners from the heard list. Several
 * classes keep static state across tests: the "gam" entry of NetworkRegistry.networks, c1_2.C,
 * c1_2.D and Debugger.enabled. That state is saved before each test and restored after it, and C
 * and D are cleared first. The waterfall tests drive m0_2 instead: c(null) starts it, and idling
 * the main looper runs the steps it posts, after which the test checks its results, events, loaded
 * ad and cache.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import ads.dispatch.Ad;
import ads.dispatch.AdLoadListener;
import ads.dispatch.AdRequestParams;
import ads.dispatch.AdValueInfo;
import ads.dispatch.m0_2;

import app.core2.TaggedHandler;
import app.gam.BannerAd;
import app.gam.BannerPaidEventListener;
import app.gam.GamAdapter;
import app.gam.InterstitialAdImpl;
import app.gam.InterstitialPaidEventListener;
import app.gam.RewardedAdImpl;
import app.gam.RewardedPaidEventListener;
import app.transition.AdContext;

import callbacks.InterstitialLoadCallback;
import callbacks.RewardedLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import dispatch.BaseAd;

import ek.d_2;

import errors.AdError2;

import io.bidmachine.AdsFormat;
import io.bidmachine.Debugger;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.c1_2;
import io.bidmachine.protobuf.Waterfall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mediation.MediationAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import versioning.VersionRange;

/**
 * CallbackDispatchRunnable's ad cases: BidMachine's init (the SDK core is a stand-in, so the test
 * runs the init as the SDK does), a GAM waterfall step as the waterfall (m0_2) posts it, and the
 * GAM load and paid-event outcomes.
 */
@RunWith(RobolectricTestRunner.class)
public class CallbackDispatchRunnableTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects every listener and callback call in arrival order, so a single equality check
     * covers both the content and the sequence.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * Values seen before the test, put back in restoreSharedState so that one test's init cannot
     * leak into another.
     */
    private boolean hadGam;
    private boolean sdkInitialized;
    private boolean kotlinInitDone;
    private boolean debugging;

    /**
     * Records loads as "loaded <unit id>" followed by " true" or " false", where true means the
     * value info's responseInfo starts with a "Response ID" JSON key; a load with no value info
     * adds nothing. It also checks that the info passed in is the same object the ad keeps, so the
     * ad must store it before the listener is called.
     */
    private final AdLoadListener loadListener = new AdLoadListener() {
        @Override
        public void onAdLoaded(Ad ad, AdValueInfo info) {
            assertSame(((BaseAd) ad).adValueInfo, info);
            heard.add("loaded " + ((BaseAd) ad).adUnit.getAdUnitId() + (info == null ? "" : " " + info.responseInfo.startsWith("{\"Response ID\"")));
        }

        @Override
        public void onAdLoadFailed(Ad ad, AdError2 error) {
            // Records failures as "failed <unit id> <type>/<code>/<message>". For example, the
            // no-fill error gives "failed /1/int 1/3/No fill".
            heard.add("failed " + ((BaseAd) ad).adUnit.getAdUnitId() + " " + error.type + "/" + error.code + "/" + error.message);
        }
    };

    @Before
    public void keepSharedState() {
        hadGam = NetworkRegistry.networks.containsKey("gam");
        sdkInitialized = c1_2.C.get();
        kotlinInitDone = c1_2.D.get();
        debugging = Debugger.enabled;
        // Clearing both values lets the init under test run as if for the first time.
        c1_2.C.set(false);
        c1_2.D.set(false);
    }

    @After
    public void restoreSharedState() {
        // Removes the adapter only when this test registered it, leaving an entry that existed
        // earlier in place.
        if (!hadGam) {
            NetworkRegistry.networks.remove("gam");
        }
        c1_2.C.set(sdkInitialized);
        c1_2.D.set(kotlinInitDone);
        Debugger.enabled = debugging;
    }

    private static Waterfall.Configuration.AdUnit unit(String id, double price) {
        // Builds a unit with a fixed agent name and no extra parameters, so only the id and the
        // price vary between tests.
        return new Waterfall.Configuration.AdUnit(id, "agent", Map.of(), price);
    }

    private static void idle() {
        // Runs every task posted to the main looper, including tasks posted by those tasks, before
        // returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times at 10 ms each, about two seconds in total, and returns quietly
        // on timeout, so the caller's own assertion is what fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
    }

    private static List<String> outcomes(m0_2 waterfall) {
        // Formats each result as "<id> <status>", followed by " <error>" when there is one. An
        // empty id therefore gives a line that starts with a space.
        List<String> outcomes = new ArrayList<>();
        for (Waterfall.Result.AdUnit result : waterfall.results) {
            outcomes.add(result.adUnitId + " " + result.status + (result.error == null ? "" : " " + result.error));
        }
        return outcomes;
    }

    @Test
    public void bidMachineInitReadsConsentStartsTheSessionAndTellsTheInitCallback() throws Exception {
        SharedPreferences consent = PreferenceManager.getDefaultSharedPreferences(app);
        // Puts consent values in the default preferences, where the init is expected to read them.
        consent.edit().putInt("IABTCF_gdprApplies", 1).putString("IABUSPrivacy_String", "1YNN").commit();
        c1_2 sdk = new c1_2();
        // The init callback records "initialized", so the test can check that it ran exactly once.
        sdk.A.c = (io.bidmachine.c_2) () -> heard.add("initialized");

        new CallbackDispatchRunnable(17, sdk, app).run();

        assertEquals(List.of("initialized"), heard);
        assertTrue(c1_2.C.get());
        assertEquals(Map.of("IABTCF_gdprApplies", 1, "IABUSPrivacy_String", "1YNN"), sdk.k.values);
        // z must be a positive time and must equal the launch time the init stored in its own
        // preference file.
        assertTrue(sdk.z > 0);
        assertEquals(sdk.z, app.getSharedPreferences("io.bidmachine", Context.MODE_PRIVATE).getLong("first_app_launch_ms", 0));
        assertEquals(1, sdk.q.sessionCount);
        assertTrue(NetworkRegistry.networks.get("gam") instanceof GamAdapter);
        assertTrue(sdk.n.a.get());
        // D is set by work that finishes after run returns, so the test waits for it before
        // asserting.
        waitFor(c1_2.D::get);
        assertTrue(c1_2.D.get());

        // The listener stays registered: a later consent change is read again.
        consent.edit().putString("IABTCF_TCString", "CP-tc").commit();
        // The commit alone, without another init, updates sdk.k, which shows the preference
        // listener is still registered.
        assertEquals("CP-tc", sdk.k.values.get("IABTCF_TCString"));
    }

    @Test
    public void laterInitKeepsTheFirstLaunchTimeAndAFailedInitIsCaught() throws Exception {
        // A launch time stored earlier must survive a later init, so z ends up as 1234 rather than
        // the current time.
        app.getSharedPreferences("io.bidmachine", Context.MODE_PRIVATE).edit().putLong("first_app_launch_ms", 1_234L).commit();
        c1_2 sdk = new c1_2();

        new CallbackDispatchRunnable(17, sdk, app).run();

        assertEquals(1_234L, sdk.z);
        // Lets the first init's background work finish before the second init starts.
        waitFor(c1_2.D::get);

        c1_2 broken = new c1_2();
        broken.A.c = (io.bidmachine.c_2) () -> heard.add("initialized");
        // Clearing C shows that the failing run below never sets it.
        c1_2.C.set(false);

        // With a null context the init fails, but run returns without throwing. C stays false, z
        // stays 0 and the init callback is never called.
        new CallbackDispatchRunnable(17, broken, null).run();

        assertFalse(c1_2.C.get());
        assertEquals(0L, broken.z);
        assertTrue(heard.isEmpty());
    }

    @Test
    public void waterfallGoesDownItsUnitsUntilOneLoadsAndTagsTheAd() {
        d_2 cache = new d_2();
        List<String> finished = new ArrayList<>();
        // Three units are given in order: one with an empty id, a loadable one, and "/1/never",
        // which should never be reached. The finish callback records "done".
        m0_2 waterfall = new m0_2(app, null, null, AdsFormat.Interstitial, new GamAdapter(1, new VersionRange(0, 0, 0)),
                cache, "wf-1", List.of(unit("", 1), unit("/1/int", 1), unit("/1/never", 1)), 1, () -> finished.add("done"));

        waterfall.c(null);
        idle();

        // The empty id fails as an invalid request, the next unit succeeds, and "/1/never" gets no
        // result, because the waterfall stops at the first loaded ad.
        assertEquals(List.of(" STATUS_ERROR Invalid request: the ad unit id is empty", "/1/int STATUS_SUCCESS"), outcomes(waterfall));
        // Only attempted units add an event. The empty id leaves two spaces between the event name
        // and the format.
        assertEquals(List.of("AdUnitLoadStart  Interstitial", "AdUnitLoadStart /1/int Interstitial"), waterfall.events);
        BaseAd loaded = waterfall.loadedAd;
        assertEquals("/1/int", loaded.adUnit.getAdUnitId());
        // A non-empty waterfall id tags the loaded ad with that id and with its own unit id.
        assertEquals("wf-1", loaded.extras.get("gam_waterfall_id"));
        assertEquals("/1/int", loaded.extras.get("gam_ad_unit_id"));
        // The loaded ad is also put into the cache under its format.
        assertSame(loaded, cache.a(AdsFormat.Interstitial));
        assertEquals(List.of("done"), finished);
    }

    @Test
    public void waterfallSkipsUnitsItCannotMakeOrNeedNotLoad() {
        GamAdapter gam = new GamAdapter(1, new VersionRange(0, 0, 0));
        // This adapter returns null for "/1/none", throws for "/1/broken", and otherwise hands the
        // unit to the real GamAdapter, so a single waterfall meets all three outcomes.
        MediationAdapter picky = new MediationAdapter(2, new VersionRange(0, 0, 0)) {
            @Override
            public void initialize(Context context) {
            }

            @Override
            public boolean isConfigured(Context context) {
                return true;
            }

            @Override
            public VersionRange getVersion() {
                return version;
            }

            @Override
            public Ad createAd(AdContext adContext, AdRequestParams params, AdsFormat format,
                    Waterfall.Configuration.AdUnit adUnit, TaggedHandler handler) {
                if (adUnit.getAdUnitId().equals("/1/broken")) {
                    throw new IllegalStateException("broken unit");
                }
                return adUnit.getAdUnitId().equals("/1/none") ? null : gam.createAd(adContext, params, format, adUnit, handler);
            }
        };
        List<String> finished = new ArrayList<>();
        // The empty waterfall id is used to check that the loaded ad gets no tags.
        m0_2 untagged = new m0_2(app, null, null, AdsFormat.Interstitial, picky, new d_2(), "",
                List.of(unit("/1/none", 1), unit("/1/broken", 1), unit("/1/int", 1)), 1, () -> finished.add("first"));

        untagged.c(null);
        idle();

        // A null ad and a thrown exception both mark their unit as skipped, with the exception's
        // class and message in the error, and the waterfall carries on to the next unit.
        assertEquals(List.of("/1/none STATUS_SKIPPED Can't create InternalAd",
                "/1/broken STATUS_SKIPPED Exception loading InternalAd object: java.lang.IllegalStateException: broken unit",
                "/1/int STATUS_SUCCESS"), outcomes(untagged));
        assertTrue(untagged.loadedAd.extras.isEmpty());

        // The cache already holds an ad paying as much: this unit and every queued one are skipped.
        d_2 cache = new d_2();
        // The cached ad's unit has a price of 2.
        cache.put(new InterstitialAdImpl(null, null, AdsFormat.Interstitial, unit("/1/cached", 2), null));
        m0_2 covered = new m0_2(app, null, null, AdsFormat.Interstitial, gam, cache, "wf-2",
                List.of(unit("/1/cheap", 2), unit("/1/dear", 5)), 1, () -> finished.add("second"));

        covered.c(null);
        idle();

        // "/1/cheap" at price 2 is skipped, and so is the queued "/1/dear" even though its price
        // is 5. No load starts, nothing is loaded, and the finish callback still runs.
        assertEquals(List.of("/1/cheap STATUS_SKIPPED", "/1/dear STATUS_SKIPPED"), outcomes(covered));
        assertTrue(covered.events.isEmpty());
        assertNull(covered.loadedAd);
        assertEquals(List.of("first", "second"), finished);
    }

    @Test
    public void gamLoadOutcomesReachTheLoadListener() {
        InterstitialAdImpl interstitial = new InterstitialAdImpl(null, null, AdsFormat.Interstitial, unit("/1/int", 1), null);
        RewardedAdImpl rewarded = new RewardedAdImpl(null, null, AdsFormat.Rewarded, unit("/1/rew", 1), null);
        // The banner comes from the adapter's createAd, the same path a waterfall uses.
        BannerAd banner = (BannerAd) new GamAdapter(1, new VersionRange(0, 0, 0))
                .createAd(null, null, AdsFormat.Banner, unit("/1/banner", 1), null);
        List<Object> gamAds = new ArrayList<>();
        // The loads produce platform ad objects that are passed as arguments below. Idling
        // delivers them, so gamAds holds the interstitial at index 0 and the rewarded ad at index
        // 1.
        AdManagerInterstitialAd.load(app, "/1/int", new AdManagerAdRequest.Builder().build(), new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(AdManagerInterstitialAd ad) {
                gamAds.add(ad);
            }
        });
        RewardedAd.load(app, "/1/rew", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                gamAds.add(ad);
            }
        });
        idle();
        // A load error with code 3 and message "No fill"; the listener then sees type 1 with this
        // code and message.
        LoadAdError noFill = new LoadAdError(3, "No fill", "com.google.android.gms.ads");
        InterstitialLoadCallback interstitialLoad = new InterstitialLoadCallback(interstitial, loadListener, 5);
        RewardedLoadCallback rewardedLoad = new RewardedLoadCallback(rewarded, loadListener, 5);

        // Case 22 passes the interstitial load and 26 the rewarded load, each with its platform
        // ad, and both report value info. Case 22 with a null ad still reports a load, but without
        // info.
        new CallbackDispatchRunnable(22, interstitialLoad, gamAds.get(0)).run();
        new CallbackDispatchRunnable(26, rewardedLoad, gamAds.get(1)).run();
        new CallbackDispatchRunnable(22, interstitialLoad, null).run();
        // Cases 23 and 25 report the failure for the interstitial and the rewarded ad. Cases 20
        // and 28 both report the same banner failure.
        new CallbackDispatchRunnable(23, interstitialLoad, noFill).run();
        new CallbackDispatchRunnable(25, rewardedLoad, noFill).run();
        new CallbackDispatchRunnable(20, new com.google.ads.mediation.e_2(banner, loadListener), noFill).run();
        new CallbackDispatchRunnable(28, new com.google.ads.mediation.e_2(banner, loadListener), noFill).run();

        assertEquals(List.of("loaded /1/int true", "loaded /1/rew true", "loaded /1/int",
                "failed /1/int 1/3/No fill", "failed /1/rew 1/3/No fill",
                "failed /1/banner 1/3/No fill", "failed /1/banner 1/3/No fill"), heard);
        // After its loads and the failure, the interstitial is left with no value info.
        assertNull(interstitial.adValueInfo);
    }

    @Test
    public void paidValuesReachTheRevenueListenerOfTheirAd() {
        InterstitialAdImpl interstitial = new InterstitialAdImpl(null, null, AdsFormat.Interstitial, unit("/1/int", 1), null);
        RewardedAdImpl rewarded = new RewardedAdImpl(null, null, AdsFormat.Rewarded, unit("/1/rew", 1), null);
        BannerAd banner = (BannerAd) new GamAdapter(1, new VersionRange(0, 0, 0))
                .createAd(null, null, AdsFormat.Banner, unit("/1/banner", 1), null);
        for (BaseAd ad : List.of(interstitial, rewarded, banner)) {
            // Formats each paid event as "<unit id> <value> <currency> <precision>".
            ad.revenueListener = (paid, price) -> heard.add(((BaseAd) paid).adUnit.getAdUnitId() + " "
                    + price.getValue().getValue() + " " + price.getCurrency().getValue() + " " + price.getPrecision().getValue());
        }

        // AdValue takes a precision, a currency code and an amount in micros. The amount reaches
        // the listener unchanged as a double: 1_500_000 becomes "1500000.0", not 1.5. Cases 21 and
        // 29 both deliver banner paid events.
        new CallbackDispatchRunnable(24, new InterstitialPaidEventListener(interstitial), new AdValue(1, "USD", 1_500_000L)).run();
        new CallbackDispatchRunnable(27, new RewardedPaidEventListener(rewarded), new AdValue(1, "EUR", 20_000L)).run();
        new CallbackDispatchRunnable(21, new BannerPaidEventListener(banner), new AdValue(2, "USD", 300L)).run();
        new CallbackDispatchRunnable(29, new BannerPaidEventListener(banner), new AdValue(3, "JPY", 7L)).run();

        assertEquals(List.of("/1/int 1500000.0 USD 1", "/1/rew 20000.0 EUR 1", "/1/banner 300.0 USD 2", "/1/banner 7.0 JPY 3"), heard);
    }
}
