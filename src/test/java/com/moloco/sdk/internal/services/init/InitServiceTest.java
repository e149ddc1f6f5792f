/*
 * Tests InitService.initialize when it ends in a NO_CONNECTION error, and tests InitCache.clear.
 * Both initialize tests pass an EventRecorderImpl built over a RecordingService, and the recorded
 * metrics are read back from that service's events list. One test runs the call under runBlocking.
 * The other drives the suspend call by hand through Caller while the service's mutex is held, so
 * the call must suspend and then finish once the mutex is released.
 */
package com.moloco.sdk.internal.services.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.moloco.sdk.acm.AcmComponent;
import com.moloco.sdk.acm.RecordingService;
import com.moloco.sdk.acm.recorder.EventRecorderImpl;
import com.moloco.sdk.publisher.MediationInfo;

import core.TestApp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.sync.Mutex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitServiceTest {

    /** The caller of a suspend function: keeps what it is resumed with. */
    static final class Caller implements Continuation<Object> {
        /**
         * Holds whatever resumeWith received, a success value or a failure wrapper, so a test can
         * cast it to the expected result type.
         */
        Object result;
        /**
         * Set on resumption, so a test can tell that the suspended call finished rather than
         * relying on result being null.
         */
        boolean resumed;

        @Override
        public CoroutineContext getContext() {
            // This context has no dispatcher, so a resumption runs directly on the thread that
            // triggers it, which here is inside the unlock call.
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
            this.resumed = true;
        }
    }

    /**
     * Turns events into "name=value" strings, with any name ending in "_time" mapped to "t" so
     * that a measured duration never changes the comparison. For example, "sdk_init_request" with
     * value 1 gives "sdk_init_request=1", and "sdk_init_request_time" with any value gives
     * "sdk_init_request_time=t".
     */
    private static List<String> names(RecordingService metrics) {
        List<String> names = new ArrayList<>();
        for (AcmComponent event : metrics.events) {
            names.add(event.name + "=" + (event.name.endsWith("_time") ? "t" : event.value));
        }
        return names;
    }

    @Test
    public void initWithoutServerAnswersNoConnectionAndRecordsItsMetrics() throws Exception {
        RecordingService metrics = new RecordingService();

        // runBlocking drives the suspend call on this thread and returns the value it resumes
        // with, which here is the error result.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                new InitService().initialize("app-key", new MediationInfo("ddo"), new EventRecorderImpl(metrics), cont));

        assertEquals(InitErrorType.NO_CONNECTION, ((InitErrorResult) result).errorType);
        // Expects one count event followed by one timing event, in that order.
        assertEquals(List.of("sdk_init_request=1", "sdk_init_request_time=t"), names(metrics));
    }

    @Test
    public void initWaitingForTheRecorderResumesToTheSameErrorResult() throws Exception {
        RecordingService metrics = new RecordingService();
        // The mutex is private, so the test reaches it through reflection in order to hold it.
        Field field = RecordingService.class.getDeclaredField("lock");
        field.setAccessible(true);
        Mutex lock = (Mutex) field.get(metrics);
        // tryLock succeeds on a fresh mutex, and while the test holds it, every record the service
        // makes has to wait.
        assertTrue(lock.tryLock(null));
        Caller caller = new Caller();

        // Calling initialize directly with Caller as the continuation makes a suspension show up
        // as the COROUTINE_SUSPENDED marker instead of blocking the test.
        Object first = new InitService().initialize("app-key", new MediationInfo("ddo"), new EventRecorderImpl(metrics), caller);
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), first);
        assertTrue(metrics.events.isEmpty());

        // Releasing the lock lets the waiting record go ahead, and because Caller's context is
        // empty, the whole call completes before unlock returns.
        lock.unlock(null);

        assertTrue(caller.resumed);
        // The call resumes with the same NO_CONNECTION result and the same two events as the
        // blocking test.
        assertEquals(InitErrorType.NO_CONNECTION, ((InitErrorResult) caller.result).errorType);
        assertEquals(List.of("sdk_init_request=1", "sdk_init_request_time=t"), names(metrics));
    }

    @Test
    public void clearRemovesEverySdkPreference() throws Exception {
        SharedPreferences preferences = TestApp.start().getSharedPreferences("moloco_sdk_init", Context.MODE_PRIVATE);
        // Stores two entries of different types, so the test shows that clear removes every kind
        // of value and not just strings.
        preferences.edit().putString("init_response", "cached").putLong("init_time", 42L).commit();

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new InitCache(preferences).clear(cont));

        assertTrue(preferences.getAll().isEmpty());
    }
}
