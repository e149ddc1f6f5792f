/*
 * A test for RecordingService's lock. It reads the private Mutex "lock" by reflection and holds
 * it, then records an event through EventRecorderImpl with a hand-written continuation. The record
 * call must suspend and, once the lock is released, resume the caller with Unit and store the
 * event. A second event, recorded with the lock free, must complete without suspending.
 */
package com.moloco.sdk.acm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.moloco.sdk.acm.recorder.EventRecorderImpl;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.sync.Mutex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordingServiceTest {

    /** The caller of a suspend function: keeps what it is resumed with. */
    static final class Caller implements Continuation<Object> {
        Object result;
        /**
         * Kept apart from result, so a resume with null still shows that the continuation ran.
         */
        boolean resumed;

        @Override
        public CoroutineContext getContext() {
            // An empty context has no dispatcher, so the unlock below resumes the suspended record
            // call directly on the test thread. The assertions right after it rely on that.
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
            this.resumed = true;
        }
    }

    @Test
    public void eventWaitingForTheLockIsRecordedOnceTheLockIsFree() throws Exception {
        RecordingService service = new RecordingService();
        // Reflection depends on the field being named exactly "lock".
        Field field = RecordingService.class.getDeclaredField("lock");
        field.setAccessible(true);
        Mutex lock = (Mutex) field.get(service);
        // tryLock with no owner returns true only if the lock was free, so the service is now
        // blocked from recording.
        assertTrue(lock.tryLock(null));
        AcmComponent event = new AcmComponent("ad_load_time", 120L);
        Caller caller = new Caller();

        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), new EventRecorderImpl(service).record(event, caller));
        assertFalse(caller.resumed);

        // Releasing the lock resumes the waiting record call before unlock returns.
        lock.unlock(null);

        assertSame(Unit.INSTANCE, caller.result);
        assertEquals(List.of(event), service.events);
        // The service gave the lock back: the next event is recorded at once.
        assertSame(Unit.INSTANCE, service.execute(new AcmComponent("ad_show", 1L), new Caller()));
        assertEquals(2, service.events.size());
    }
}
