/*
 * Runs the actions built as new e_2(target, kind) alongside the classes that post them. It drives
 * Robolectric's main looper by hand, either fully or for a span of virtual time. The areas covered
 * are back press, the advertising id lookup, consent retry timing, the mediation test suite's
 * section rows, MRAID close, and the progress countdowns. Tests that touch process-wide state
 * (DeviceSettings, SectionRegistry, the ServiceLocator context) save it first and restore it in
 * finally.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import adview.ProgressOverlay;
import adview.ProgressTicker;
import app.mraid.ViewState;
import app.support.DeviceSettings;
import com.google.android.ads.mediationtestsuite.dataobjects.AdFormat;
import com.google.android.ads.mediationtestsuite.dataobjects.AdUnit;
import com.google.android.ads.mediationtestsuite.dataobjects.ConfigurationItem;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkAdapter;
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig;
import com.google.android.ads.mediationtestsuite.dataobjects.TestResult;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import config.BundleKeys;
import config.SectionRegistry;
import consent.ConsentManager;
import core.ServiceLocator;
import core.TestApp;
import countdown.CountdownListener;
import countdown.ProgressTimerView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mediation.ui.ConfigurationRow;
import mediation.ui.SectionHeaderRow;
import mraid.MraidController;
import mraid.TimerCallback;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import search.SearchSectionLoader;
import sections.SectionType;

/** The actions of androidx.activity.e_2, run as the classes that post them run them. */
@RunWith(RobolectricTestRunner.class)
public class RunnableActionsTest {

    /**
     * The adapter class given to units whose adapter is present. Units with no adapter get a
     * made-up class name instead, and so count as missing components.
     */
    private static final String ADMOB = "com.google.ads.mediation.admob.AdMobAdapter";

    private ConsentInformation ump;
    /**
     * Whether UMP already had a consent status before retryManager reset it. tearDown resets again
     * only when it had none.
     */
    private boolean umpAnswered;

    @After
    public void tearDown() {
        // ump is set only by retryManager, so tests that never touch consent skip the reset.
        if (ump != null && !umpAnswered) {
            ump.reset();
        }
    }

    @Test
    public void backPressFinishesTheActivity() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // With no back callbacks registered, back press falls through to finishing the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void advertisingIdLookupStoresTheIdAndRunsItsWaiterOrMarksAFailure() {
        TestApp.start();
        String savedId = DeviceSettings.advertisingId;
        int savedState = DeviceSettings.gaidRequested;
        ServiceLocator locator = ServiceLocator.getInstance();
        android.content.Context context = locator.context;
        boolean[] waiterRan = {false};
        try {
            // run() is called directly on the test thread, so the lookup, the storing of the id
            // and the waiter are all done before the asserts.
            new e_2((Runnable) () -> waiterRan[0] = true, 13).run();
            assertEquals(2, DeviceSettings.gaidRequested);
            assertFalse(DeviceSettings.advertisingId.isEmpty());
            assertEquals(DeviceSettings.advertisingId, DeviceSettings.getStoredString("AdvertisingId"));
            assertTrue(waiterRan[0]);

            // Without a context the lookup fails: the id is cleared and the waiter not run.
            waiterRan[0] = false;
            // Clearing the locator's context is what makes the lookup fail. finally restores it
            // together with the id and request state.
            locator.context = null;
            new e_2((Runnable) () -> waiterRan[0] = true, 13).run();
            assertEquals(3, DeviceSettings.gaidRequested);
            assertNull(DeviceSettings.advertisingId);
            assertFalse(waiterRan[0]);
        } finally {
            locator.context = context;
            DeviceSettings.advertisingId = savedId;
            DeviceSettings.gaidRequested = savedState;
        }
    }

    @Test
    public void consentRetryWaitsForItsTimeThenUpdatesTheStatusAndAllowsAds() {
        ConsentManager manager = retryManager();
        // A fake clock read by the manager in place of system time. It moves only when the test
        // changes now[0], independent of the looper's virtual time.
        long[] now = {1_000_000L};
        manager.clock = () -> now[0];
        manager.storage.recordFailure(now[0]); // the next retry 62 s on

        // The retry is posted to the main looper. Because the looper's clock and the manager's
        // clock move separately, the test can make a retry due without making it ready.
        manager.scheduleRetry();
        // Due on the looper, but the retry clock has not reached its time: it only waits again.
        idleFor(62_000);
        assertEquals(ConsentInformation.ConsentStatus.UNKNOWN, ump.getConsentStatus());

        // With the manager's clock moved 62 s on, the next posted retry asks UMP. UMP answers not
        // required, so ads are allowed, the status is stored and the failure count returns to 0.
        now[0] += 62_000L;
        idleFor(62_000);
        assertTrue(manager.adsAllowed);
        assertEquals("not_required", DeviceSettings.getStoredString(BundleKeys.CMP_STATUS));
        assertEquals(0, manager.storage.getRetryInfo().failures);

        // Once ads are allowed a retry asks UMP nothing.
        ump.reset();
        manager.scheduleRetry();
        // Had this retry asked UMP after the reset, its status would no longer read UNKNOWN.
        idle();
        assertEquals(ConsentInformation.ConsentStatus.UNKNOWN, ump.getConsentStatus());
    }

    @Test
    public void sectionRebuildGroupsErrorsWarningsAndWorkingRowsSortedAndKeepsTheFilter() throws Exception {
        Application app = TestApp.start();
        // itemsById is process-wide, so it is copied, cleared for the test and refilled in
        // finally.
        Map<String, ConfigurationItem> items = SectionRegistry.itemsById;
        Map<String, ConfigurationItem> saved = new LinkedHashMap<>(items);
        items.clear();
        try {
            // Units 10 and b have no adapter. Units 9 and a have the present adapter, one with a
            // no-fill result and one untested, and w has a working result.
            add("10", null, TestResult.UNTESTED);
            add("b", null, TestResult.UNTESTED);
            add("9", ADMOB, TestResult.FAILURE_NO_FILL);
            add("a", ADMOB, TestResult.UNTESTED);
            add("w", ADMOB, TestResult.SUCCESS);

            SearchSectionLoader failing = new SearchSectionLoader(0, SectionType.FAILING);
            rebuild(failing);
            // A text title sorts before a number; this device is not a registered test device.
            assertEquals(List.of("notice", "[Missing components]", "b", "10", "[Configuration errors]", "a", "9"),
                    titles(app, failing.adapter.shownRows));

            // Search lists every group, with no notice, filtered by the text already typed.
            SearchSectionLoader search = new SearchSectionLoader(1, SectionType.SEARCH);
            // The filter text is set before the rebuild. Group headers stay even when nothing
            // under them matches, as the empty Configuration errors and Working groups show.
            search.adapter.filterText = "10";
            rebuild(search);
            assertEquals(List.of("[Missing components]", "10", "[Configuration errors]", "[Working]"),
                    titles(app, search.adapter.shownRows));

            // With w removed nothing is working, so the WORKING section shows only its empty-state
            // header.
            items.remove("w");
            SearchSectionLoader working = new SearchSectionLoader(0, SectionType.WORKING);
            rebuild(working);
            assertEquals(List.of("[No working ad units yet.]"), titles(app, working.adapter.shownRows));
        } finally {
            items.clear();
            items.putAll(saved);
        }
    }

    @Test
    public void closeUndoesAResizeOrAnExpandAndLeavesABannerAsItIs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);

        // Resized: the web view sits in a resize frame, beside the container's close area.
        MraidController resized = mraidAd(root, false);
        // The first child stands in for the container's close area. After close, only the web view
        // is left, placed directly back in the container.
        resized.container.addView(new View(activity));
        FrameLayout resizeFrame = new FrameLayout(activity);
        resizeFrame.addView(resized.webView);
        resized.container.addView(resizeFrame);
        // The state is set by hand so that close takes the resize path.
        resized.container.setViewState(ViewState.RESIZED);
        resized.close();
        idle();
        assertEquals(1, resized.container.getChildCount());
        assertSame(resized.webView, resized.container.getChildAt(0));
        assertEquals(ViewState.DEFAULT, resized.container.getMraidViewState());

        MraidController expanded = mraidAd(root, true);
        FrameLayout expandedView = new FrameLayout(activity);
        expandedView.addView(expanded.webView);
        root.addView(expandedView);
        // The test fills in the expanded container and the saved orientation itself. close must
        // remove that view from the root, move the web view back into the container, and restore
        // portrait.
        expanded.expandedContainer = expandedView;
        expanded.savedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // Landscape is requested so that restoring the saved portrait can be seen.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        expanded.container.setViewState(ViewState.EXPANDED);
        expanded.close();
        idle();
        assertNull(expandedView.getParent());
        assertSame(expanded.container, expanded.webView.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(ViewState.DEFAULT, expanded.container.getMraidViewState());

        // A banner (not full screen) showing as usual is not hidden.
        resized.close();
        idle();
        assertEquals(ViewState.DEFAULT, resized.container.getMraidViewState());
    }

    @Test
    public void mraidCountdownShowsProgressThenFadesTheBarAndClosesTheAd() {
        boolean[] hidden = {false};
        MraidController controller = fullscreenAd(true, 1f);
        controller.hiddenListener = () -> hidden[0] = true;
        ProgressBar bar = controller.progressOverlay.view;

        // Counts 1600 ms, reporting to a TimerCallback bound to this controller.
        new ProgressTicker(controller.container, 1600, new TimerCallback(controller)).start();
        // A tick every 16 ms from the first: 50 ticks are 800 of 1600 ms.
        idleFor(784);
        assertEquals(50, bar.getProgress());
        assertEquals(ViewState.DEFAULT, controller.container.getMraidViewState());

        // Two more seconds is well past the remaining 800 ms, so the bar fill, the fade and
        // removal, the hide, and the hidden listener have all happened.
        idleFor(2_000);
        assertEquals(100, bar.getProgress());
        assertNull("faded out", bar.getParent());
        assertEquals(ViewState.HIDDEN, controller.container.getMraidViewState());
        assertTrue(hidden[0]);
    }

    @Test
    public void mraidCountdownPausesWhileHiddenAndClosesNothingWithoutACloseDelay() {
        MraidController controller = fullscreenAd(true, 0f);
        ProgressTicker ticker = new ProgressTicker(controller.container, 160, new TimerCallback(controller));
        // Made invisible before start, so a full second of looper time counts nothing.
        controller.container.setVisibility(View.INVISIBLE);
        ticker.start();
        idleFor(1_000);
        assertEquals(0, ticker.elapsedMillis);

        // Once visible, it counts all 160 ms within the second. With a close delay of 0 the ad
        // stays DEFAULT instead of closing.
        controller.container.setVisibility(View.VISIBLE);
        idleFor(1_000);
        assertEquals(160, ticker.elapsedMillis);
        assertEquals(ViewState.DEFAULT, controller.container.getMraidViewState());
    }

    @Test
    public void countdownViewReportsPercentAndSecondsLeftThenCompletes() {
        Heard heard = new Heard();
        ProgressTimerView timer = countdownView(heard);
        timer.start(2000, 1f);
        idleFor(3_000);

        // A tick every 50 ms from the first: 40 ticks, then the completion.
        assertEquals(41, heard.size());
        // Each tick counts its 50 ms before reporting. The first shows 50 of 2000 ms: 2.5 cut to
        // 2%, with 1950 ms left rounded up to 2s. The tenth shows 500 ms, 25%, with 1500 ms left,
        // which is 2s.
        assertEquals("2% 2s", heard.get(0));
        assertEquals("25% 2s", heard.get(9));
        assertEquals(List.of("100% 0s", "complete"), heard.subList(39, 41));
    }

    @Test
    public void countdownViewWaitsWhileHiddenAndCompletesSilentlyWithoutACloseDelay() {
        Heard heard = new Heard();
        ProgressTimerView timer = countdownView(heard);
        // Invisible before start, so a second of looper time yields no ticks.
        timer.setVisibility(View.INVISIBLE);
        timer.start(100, 0f);
        idleFor(1_000);
        assertEquals(List.of(), heard);

        timer.setVisibility(View.VISIBLE);
        idleFor(1_000);
        // 100 ms is two 50 ms ticks: 50% with 50 ms left shown as 1s, then 100% 0s. With no close
        // delay, onComplete is never heard.
        assertEquals(List.of("50% 1s", "100% 0s"), heard);
    }

    private ConsentManager retryManager() {
        Application app = TestApp.start();
        ump = UserMessagingPlatform.getConsentInformation(app);
        umpAnswered = ump.getConsentStatus() != ConsentInformation.ConsentStatus.UNKNOWN;
        // The status before this reset is recorded so that tearDown can tell whether consent was
        // unanswered when the test began.
        ump.reset();
        // As a consent request leaves it while UMP has not settled the consent.
        ConsentManager manager = new ConsentManager();
        manager.activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.application = app;
        manager.consentInformation = ump;
        return manager;
    }

    private static MraidController mraidAd(FrameLayout root, boolean fullscreen) {
        // The container is attached to the root, but the web view is only created; each test
        // places it where its case needs.
        MraidController controller = new MraidController(root.getContext(), new WebView(root.getContext()), fullscreen);
        root.addView(controller.container);
        return controller;
    }

    /** A full-screen MRAID ad showing in an activity, with its progress bar over it. */
    private static MraidController fullscreenAd(boolean autoClose, float closeDelay) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        MraidController controller = mraidAd(root, true);
        controller.container.collapse(); // the web view in place, DEFAULT
        controller.progressOverlay = new ProgressOverlay();
        controller.progressOverlay.show(controller.container);
        controller.autoClose = autoClose;
        controller.closeDelay = closeDelay;
        return controller;
    }

    /** What a countdown view's listeners hear. */
    private static final class Heard extends ArrayList<String> implements CountdownListener {
        @Override
        public void onCountdown(int percent, int secondsLeft) {
            add(percent + "% " + secondsLeft + "s");
        }

        @Override
        public void onComplete() {
            add("complete");
        }
    }

    private static ProgressTimerView countdownView(Heard heard) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressTimerView timer = new ProgressTimerView(activity);
        activity.setContentView(timer);
        timer.listener = heard;
        timer.completionListener = heard;
        return timer;
    }

    /** An interstitial ad unit served by one network, whose adapter may be missing (null). */
    private static void add(String id, String adapterClass, TestResult result) {
        // A missing adapter is given a class name that names no adapter, never a null name.
        NetworkConfig config = new NetworkConfig(new NetworkAdapter(adapterClass == null ? "com.example.Missing" : adapterClass,
                AdFormat.INTERSTITIAL), "unit/" + id, null);
        config.G(result);
        SectionRegistry.itemsById.put(id, new AdUnit(id, null, AdFormat.INTERSTITIAL, List.of(config)));
    }

    /** Rebuilds the loader's rows and waits for the filter to show them. */
    private static void rebuild(SearchSectionLoader loader) throws InterruptedException {
        boolean[] shown = {false};
        // The adapter notifies this observer once the rebuilt, filtered rows are published.
        loader.adapter.registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                shown[0] = true;
            }
        });
        // The rows arrive asynchronously. The loop sleeps 10 ms and idles the main looper in
        // turns, up to 500 times (about 5 s), until the observer fires.
        new e_2(loader, 19).run();
        for (int i = 0; i < 500 && !shown[0]; i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("rows shown", shown[0]);
    }

    /**
     * Headers become their string in brackets, configuration rows their title, and any other row
     * the word notice.
     */
    private static List<String> titles(Application app, List<Object> rows) {
        List<String> titles = new ArrayList<>();
        for (Object row : rows) {
            if (row instanceof SectionHeaderRow) {
                titles.add("[" + app.getString(((SectionHeaderRow) row).titleRes) + "]");
            } else if (row instanceof ConfigurationRow) {
                titles.add(((ConfigurationRow) row).getTitle());
            } else {
                titles.add("notice");
            }
        }
        return titles;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the looper's virtual clock by the span and runs whatever falls due, so the timed
     * tests need no real waiting.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
