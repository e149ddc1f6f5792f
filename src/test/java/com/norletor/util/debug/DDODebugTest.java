package com.norletor.util.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.event.dispatch.EventTrack;

import java.util.ArrayList;
import java.util.List;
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

    /** What the crash reporters' tracks receive; their listeners live as long as the bus. */
    private static final List<String> reported = new ArrayList<>();

    static {
        ServiceLocator.eventDispatcher().subscribe(EventTrack.DDOFBCrashlytics,
                event -> reported.add("crashlytics " + event.getObject(0)));
        ServiceLocator.eventDispatcher().subscribe(EventTrack.BuglyEvent,
                event -> reported.add("bugly " + event.getObject(0)));
    }

    @Before
    public void setUp() {
        TestApp.start();
        reported.clear();
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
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
        DDODebug.LogD("ddo_test", "a", null, "", "b");

        assertEquals(List.of("ab"), logs("ddo_test"));
    }

    @Test
    public void appDebugFlagTurnsDebugOnWhenSetDebugIsOff() {
        assertFalse(DDODebug.IsDebug());
        assertNull(DDODebug.LogStr(7));
        ServiceLocator.getActivityHolder().debugMode = true;

        assertTrue(DDODebug.IsDebug());
        assertEquals("7", DDODebug.LogStr(7));
    }

    @Test
    public void errorsAreLoggedAndReportedToBothCrashReporters() {
        IllegalStateException error = new IllegalStateException("broken");

        DDODebug.LogE("ddo_test", error);

        assertEquals(List.of("crashlytics " + error, "bugly " + error), reported);
        assertTrue(logs("ddo_test").get(0).contains("broken"));
    }

    @Test
    public void errorWithoutMessageIsDropped() {
        DDODebug.LogE("ddo_test", new IllegalStateException());

        assertTrue(reported.isEmpty());
        assertTrue(logs("ddo_test").isEmpty());
    }
}
