/*
 * Tests CrashHandlerState.install, run through runBlocking. The first install stores the current
 * default handler in defaultHandler and puts an UncaughtHandler in its place. That handler records
 * each crash in crashes and then passes it to the stored handler. A later install leaves whatever
 * default handler is set alone. The process-wide handler is saved per instance and restored after
 * each test.
 */
package com.moloco.sdk.internal.error.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerInstallerTest {

    /**
     * The default handler is shared by every thread in the JVM, so it is captured here for
     * restoreHandler.
     */
    private final Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(saved);
    }

    private static void install(CrashHandlerState state) throws InterruptedException {
        // Bridges the suspend install to this thread and returns only once it has finished.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> state.install(cont));
    }

    @Test
    public void firstInstallKeepsThePreviousHandlerAndLaterOnesChangeNothing() throws Exception {
        List<Throwable> seenByApp = new ArrayList<>();
        Thread.UncaughtExceptionHandler appHandler = (thread, error) -> seenByApp.add(error);
        Thread.setDefaultUncaughtExceptionHandler(appHandler);
        CrashHandlerState state = new CrashHandlerState();

        install(state);
        Thread.UncaughtExceptionHandler sdkHandler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(sdkHandler instanceof UncaughtHandler);
        assertSame(appHandler, state.defaultHandler);

        // A crash reaches the SDK's handler and then the app's.
        RuntimeException crash = new RuntimeException("boom");
        // Called directly instead of throwing, so the test thread does not die while delivering
        // the crash.
        sdkHandler.uncaughtException(Thread.currentThread(), crash);
        assertEquals(List.of(crash), state.crashes);
        assertEquals(List.of(crash), seenByApp);

        // Installed once: a later run leaves whatever handler is set alone.
        Thread.UncaughtExceptionHandler other = (thread, error) -> { };
        Thread.setDefaultUncaughtExceptionHandler(other);
        install(state);
        // The second install neither replaced the handler nor overwrote the handler stored by the
        // first run.
        assertSame(other, Thread.getDefaultUncaughtExceptionHandler());
        assertSame(appHandler, state.defaultHandler);
    }
}
