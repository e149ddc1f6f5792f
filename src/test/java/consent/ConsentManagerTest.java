/*
 * Drives ConsentManager, which asks the UMP consent SDK for consent and keeps its outcome (flow,
 * result and status) under BundleKeys in the device settings. When the Firebase adapter is
 * registered, it also reports the outcome as cmp_pop_ events and turns the TCF purpose string into
 * Firebase consent. Tests reach it through the game's ProcedureInitSDK call or by calling
 * requestConsent with a callback that records its codes. Time is driven by hand on the main
 * looper: idle runs what is due, and ConsentTask messages are found in the queue by action to read
 * their delay or to run them directly. setUp and tearDown save and restore the shared state each
 * test touches.
 */
package consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import app.firebase.FirebaseEventLogger;
import app.support.DeviceSettings;

import com.google.android.gms.internal.measurement.zzdf;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvavan.AppActivity;
import com.lanvavan.service.JniService;
import com.norletor.adapter.DDOAdapter;

import config.BundleKeys;
import core.ServiceLocator;
import core.TestApp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {

    private static final String CMP = "ddo_google_cmp";
    private static final String FIREBASE = "ddo_firebase";

    private Application app;
    private AppActivity activity;
    private ConsentInformation ump;
    /**
     * True when UMP already had a status before this test reset it; tearDown resets UMP again only
     * when it is false.
     */
    private boolean umpAnswered;
    private ConsentManager savedManager;
    private DDOAdapter savedCmp;
    private DDOAdapter savedFirebase;
    /**
     * Set by the helpers that change the ddo_firebase entry, so tearDown restores that entry only
     * when a test touched it.
     */
    private boolean firebaseChanged;
    private zzdf analytics;
    /**
     * Events at or past this index are the test's own: cmpEvents reads only those and tearDown
     * trims them.
     */
    private int eventsBefore;
    /**
     * A copy of the consent map, put back whole in tearDown because the tests write consent into
     * it.
     */
    private Map<String, String> consentBefore;

    @Before
    public void setUp() {
        app = TestApp.start();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Map<String, DDOAdapter> adapters = ServiceLocator.getAdapterManager().adapters;
        // Each test starts as a first launch: no consent manager yet, and UMP not asked yet.
        savedManager = ConsentManager.instance;
        // The CMP adapter and the static instance are both cleared so the first ProcedureInitSDK
        // builds a new manager.
        savedCmp = adapters.remove(CMP);
        ConsentManager.instance = null;
        ump = UserMessagingPlatform.getConsentInformation(app);
        // Read before the reset below, which is what makes each test a first ask.
        umpAnswered = ump.getConsentStatus() != ConsentInformation.ConsentStatus.UNKNOWN;
        ump.reset();
        savedFirebase = adapters.get(FIREBASE);
        // The a field of FirebaseAnalytics is where the logged events and consent settings are
        // recorded for these checks.
        analytics = FirebaseAnalytics.getInstance(app).a;
        eventsBefore = analytics.events.size();
        consentBefore = new LinkedHashMap<>(analytics.consent);
    }

    @After
    public void tearDown() {
        Map<String, DDOAdapter> adapters = ServiceLocator.getAdapterManager().adapters;
        ConsentManager.instance = savedManager;
        restore(adapters, CMP, savedCmp);
        if (firebaseChanged) {
            restore(adapters, FIREBASE, savedFirebase);
        }
        if (!umpAnswered) {
            ump.reset();
        }
        // Removing from the end keeps the events from before the test in place and in order.
        while (analytics.events.size() > eventsBefore) {
            analytics.events.remove(analytics.events.size() - 1);
        }
        analytics.consent.clear();
        analytics.consent.putAll(consentBefore);
    }

    @Test
    public void launchAsksForConsentOnceAndReportsTheOutcomeToFirebase() {
        firebaseAsAtLaunch();

        JniService.getInstance().customMethod("ProcedureInitSDK", "");
        idle();

        ConsentManager manager = ConsentManager.instance;
        assertSame(manager, ServiceLocator.getAdapterManager().getAdapter(CMP));
        // On this first launch the status is not_required and no form is requested, so both events
        // carry first_flow and the manager is registered as the CMP adapter.
        assertEquals(List.of("cmp_pop_show result=not_request source=first_flow",
                "cmp_pop_status action=not_required source=first_flow"), cmpEvents());

        // The next start reuses the manager, which answers at once: no second form, no new report.
        JniService.getInstance().customMethod("ProcedureInitSDK", "");
        idle();

        assertSame(manager, ServiceLocator.getAdapterManager().getAdapter(CMP));
        // The stored flow changes to next_flow even though no new event is logged.
        assertEquals("next_flow", DeviceSettings.getStoredString(BundleKeys.CMP_FLOW));
        assertEquals(2, cmpEvents().size());
    }

    @Test
    public void tcfPurposesStoredByTheFormBecomeFirebaseConsent() {
        firebaseAsAtLaunch();
        // Purposes 1, 3, 4, 5 and 7 granted; the string stops before purposes 9 and 10.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("IABTCF_PurposeConsents", "1011101").commit();

        // The purpose string must already be stored when ProcedureInitSDK runs, which is why it is
        // written first.
        JniService.getInstance().customMethod("ProcedureInitSDK", "");
        idle();

        assertEquals("granted", analytics.consent.get("ad_storage"));
        assertEquals("granted", analytics.consent.get("ad_user_data"));
        assertEquals("granted", analytics.consent.get("ad_personalization"));
        assertEquals("denied", analytics.consent.get("analytics_storage"));
    }

    @Test
    public void requestIsAnsweredWhenTheFormClosesAndLaterOnesAtOnce() {
        withoutFirebase();
        ConsentManager manager = new ConsentManager();
        List<Integer> first = new ArrayList<>();
        List<Integer> during = new ArrayList<>();
        List<Integer> later = new ArrayList<>();

        // The second request arrives while the first still waits for UMP; it gets no answer of its
        // own, neither now nor after idle.
        manager.requestConsent(activity, 0, (code, message) -> first.add(code));
        manager.requestConsent(activity, 0, (code, message) -> during.add(code));
        // Nothing is answered synchronously, because UMP's answer is queued on the main looper.
        assertEquals(List.of(), first);
        idle();

        // 0 when UMP has answered, 3 when the form is closed and ads may be requested.
        assertEquals(List.of(0, 3), first);
        assertEquals(List.of(), during);
        assertEquals("first_flow", DeviceSettings.getStoredString(BundleKeys.CMP_FLOW));
        assertEquals("not_request", DeviceSettings.getStoredString(BundleKeys.CMP_RESULT));
        assertEquals("not_required", DeviceSettings.getStoredString(BundleKeys.CMP_STATUS));

        // Once the first flow has finished, a request is answered 0 at once without idling, and
        // the flow is stored as next_flow.
        manager.requestConsent(activity, 0, (code, message) -> later.add(code));
        assertEquals(List.of(0), later);
        assertEquals("next_flow", DeviceSettings.getStoredString(BundleKeys.CMP_FLOW));
    }

    @Test
    public void slowFirstLoadTimesOutAndTheFormWaitsForTheNextRequest() {
        withoutFirebase();
        ConsentManager manager = new ConsentManager();
        List<Integer> first = new ArrayList<>();
        List<Integer> next = new ArrayList<>();

        manager.requestConsent(activity, 0, (code, message) -> first.add(code));
        // UMP has not answered when the check posted 5 s after the load runs.
        takeConsentTask(2, 5000L).run();

        // The timeout answers the waiting callback with 1 and stores time_out as the result.
        assertEquals(List.of(1), first);
        assertEquals("time_out", DeviceSettings.getStoredString(BundleKeys.CMP_RESULT));

        idle(); // UMP's late answer neither answers again nor shows the form.
        assertEquals(List.of(1), first);
        assertEquals("time_out", DeviceSettings.getStoredString(BundleKeys.CMP_RESULT));

        // The next request, with 1 as its second argument, gets 3 after idle and the result
        // becomes not_request, so the held-back form runs for it.
        manager.requestConsent(activity, 1, (code, message) -> next.add(code));
        idle();
        assertEquals(List.of(3), next);
        assertEquals("not_request", DeviceSettings.getStoredString(BundleKeys.CMP_RESULT));
    }

    @Test
    public void failedUpdateIsAnsweredAndRetriedAMinuteLaterForNoCaller() {
        withoutFirebase();
        ConsentManager manager = new ConsentManager();
        List<Integer> answers = new ArrayList<>();

        manager.requestConsent(activity, 0, (code, message) -> answers.add(code));
        // UMP answers with a failure (the stand-in's update always succeeds).
        removeUmpAnswer();
        // UMP's own answer was taken off the queue, so the failure is delivered by calling
        // UpdateListener directly with FormError code 2.
        new UpdateListener(manager).onConsentInfoUpdateFailure(new FormError(2, "offline"));

        // The failed update answers the caller with 1 and stores update_fail.
        assertEquals(List.of(1), answers);
        assertEquals("update_fail", DeviceSettings.getStoredString(BundleKeys.CMP_RESULT));

        // The retry comes after 60 s + 2^1 s; its update answers nobody and shows no form, but
        // the next request finds UMP ready and shows the form at once.
        assertEquals(62_000L, delayOf(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertEquals(List.of(1), answers);
        assertEquals("update_fail", DeviceSettings.getStoredString(BundleKeys.CMP_RESULT));

        List<Integer> next = new ArrayList<>();
        manager.requestConsent(activity, 0, (code, message) -> next.add(code));
        idle();
        assertEquals(List.of(3), next);
    }

    /** Firebase as a launch leaves it: the logger, once made, is the registered remote source. */
    private void firebaseAsAtLaunch() {
        // The logger exists only once something has created it; when it does, it is registered
        // under ddo_firebase and tearDown is told to restore that entry.
        if (FirebaseEventLogger.instance != null) {
            ServiceLocator.getAdapterManager().addAdapters(FIREBASE, FirebaseEventLogger.instance);
            firebaseChanged = true;
        }
    }

    /** Without Firebase the stored results stay in the preferences, unreported. */
    private void withoutFirebase() {
        ServiceLocator.getAdapterManager().adapters.remove(FIREBASE);
        firebaseChanged = true;
    }

    private List<String> cmpEvents() {
        List<String> found = new ArrayList<>();
        for (zzdf.Event event : analytics.events.subList(eventsBefore, analytics.events.size())) {
            if (event.name.startsWith("cmp_pop_")) {
                // cmp_pop_show carries its outcome under result and the other cmp_pop_ events
                // under action; both carry source.
                String first = event.name.equals("cmp_pop_show") ? "result" : "action";
                found.add(event.name + " " + first + "=" + event.params.getString(first)
                        + " source=" + event.params.getString("source"));
            }
        }
        return found;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages waiting on the main looper whose runnable is of the type. */
    private static List<Message> queued(Class<?> type) {
        List<Message> found = new ArrayList<>();
        // The queue's private mMessages field is the head of a linked list of pending messages,
        // walked through each message's next field.
        Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
            // isInstance is false for a null callback, so messages with no runnable are skipped.
            if (type.isInstance(m.getCallback())) {
                found.add(m);
            }
        }
        return found;
    }

    /** The delay of the queued consent task of the action, in ms from now. */
    private static long delayOf(int action) {
        // getWhen is in uptime millis, so subtracting the current uptime gives the delay left,
        // e.g. 62,000 for the retry with action 1.
        return consentTask(action).getWhen() - SystemClock.uptimeMillis();
    }

    /** Takes the queued consent task of the action off the main looper, checking its delay. */
    private static Runnable takeConsentTask(int action, long delay) {
        Message message = consentTask(action);
        // The delay is checked before removal, so a change in scheduling fails here.
        assertEquals(delay, message.getWhen() - SystemClock.uptimeMillis());
        Runnable task = message.getCallback();
        // Removing it from the handler means only the caller's explicit run executes the task; a
        // later idle won't.
        message.getTarget().removeCallbacks(task);
        return task;
    }

    private static Message consentTask(int action) {
        for (Message m : queued(ConsentTask.class)) {
            if (((ConsentTask) m.getCallback()).action == action) {
                return m;
            }
        }
        // Failing loudly here tells a missing task apart from one with the wrong delay.
        throw new AssertionError("no consent task " + action + " queued");
    }

    /** Takes UMP's pending answer off the main looper. */
    private static void removeUmpAnswer() {
        for (Message m : queued(Runnable.class)) {
            // UMP's queued answer is recognised by a callback class name that starts with the
            // ConsentInformation class name, which also covers nested and anonymous classes named
            // after it.
            if (m.getCallback().getClass().getName().startsWith(ConsentInformation.class.getName())) {
                m.getTarget().removeCallbacks(m.getCallback());
                // Only the first matching answer is removed.
                return;
            }
        }
        throw new AssertionError("UMP has no answer queued");
    }

    private static void restore(Map<String, DDOAdapter> adapters, String key, DDOAdapter saved) {
        // A null saved adapter means the key was absent before the test, so it is removed rather
        // than mapped to null.
        if (saved == null) {
            adapters.remove(key);
        } else {
            adapters.put(key, saved);
        }
    }
}
