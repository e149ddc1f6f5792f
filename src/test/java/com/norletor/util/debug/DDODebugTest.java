/*
 * Checks DDODebug's logging. LogD writes only in debug mode, and IsDebug and LogStr follow either
 * SetDebug or the activity holder's debugMode flag. LogE both logs the error and sends it to the
 * Crashlytics and Bugly event tracks. To see those reports, each test puts its own listener on the
 * two tracks, keeping the listener that was there so tearDown can put it back or remove the entry.
 * tearDown also resets both debug switches so no test leaks debug state into the next.
 */
package com.norletor.util.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.event.dispatch.EventTrack;
import app.event.dispatch.SubscriberEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import core.ServiceLocator;
import core.TestApp;

@RunWith(RobolectricTestRunner.class)
public class DDODebugTest {

    /** What the crash reporters' tracks receive. */
    private final List<String> reported = new ArrayList<>();
    /** The bus keeps the first listener of a track: the reporters the app set up are put back after. */
    private final Map<Object, Object> appReporters = new HashMap<>();

    /**
     * Replaces the track's subscriber with one that appends the reporter name and the event's
     * first object to reported. Map.put returns the previous subscriber, or null when there was
     * none, and that is what gets saved for tearDown.
     */
    private void record(EventTrack track, String name) {
        SubscriberEntry entry = new SubscriberEntry();
        entry.listener = event -> reported.add(name + " " + event.getObject(0));
        appReporters.put(track, ServiceLocator.eventDispatcher().subscribers.put(track, entry));
    }

    @Before
    public void setUp() {
        TestApp.start();
        record(EventTrack.DDOFBCrashlytics, "crashlytics");
        record(EventTrack.BuglyEvent, "bugly");
        // Logs written during app start are cleared so logs(tag) sees only what the test writes.
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        for (Map.Entry<Object, Object> reporter : appReporters.entrySet()) {
            // Null means the track had no listener before the test, so the entry is removed rather
            // than set to null.
            if (reporter.getValue() == null) {
                ServiceLocator.eventDispatcher().subscribers.remove(reporter.getKey());
            } else {
                ServiceLocator.eventDispatcher().subscribers.put(reporter.getKey(), reporter.getValue());
            }
        }
        DDODebug.SetDebug(false);
        ServiceLocator.getActivityHolder().debugMode = false;
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void debugLinesAreLoggedOnlyInDebugMode() {
        DDODebug.LogD("ddo_test", "hidden");
        DDODebug.SetDebug(true);
        // Null and empty parts add nothing and the rest are joined with no separator, so a, null,
        // "", b logs as "ab". The earlier "hidden" line, written before SetDebug, is absent.
        DDODebug.LogD("ddo_test", "a", null, "", "b");

        assertEquals(List.of("ab"), logs("ddo_test"));
    }

    @Test
    public void appDebugFlagTurnsDebugOnWhenSetDebugIsOff() {
        assertFalse(DDODebug.IsDebug());
        // LogStr gives null while debug is off and the value as a string once it is on.
        assertNull(DDODebug.LogStr(7));
        ServiceLocator.getActivityHolder().debugMode = true;

        assertTrue(DDODebug.IsDebug());
        assertEquals("7", DDODebug.LogStr(7));
    }

    @Test
    public void errorsAreLoggedAndReportedToBothCrashReporters() {
        IllegalStateException error = new IllegalStateException("broken");

        DDODebug.LogE("ddo_test", error);

        // Crashlytics is reported before Bugly, and each report carries the exception itself,
        // compared through its toString.
        assertEquals(List.of("crashlytics " + error, "bugly " + error), reported);
        assertTrue(logs("ddo_test").get(0).contains("broken"));
    }

    @Test
    public void errorWithoutMessageIsStillLoggedAndReported() {
        // An exception with a null message still yields exactly one log line and both reports.
        IllegalStateException error = new IllegalStateException();

        DDODebug.LogE("ddo_test", error);

        assertEquals(List.of("crashlytics " + error, "bugly " + error), reported);
        assertEquals(1, logs("ddo_test").size());
    }
}
