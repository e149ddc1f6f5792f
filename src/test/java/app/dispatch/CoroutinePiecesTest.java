/*
 * Tests NamedDispatcher, ResizableArray, ResumableContinuation and a flow context check from Java
 * by building coroutines by hand: runBlocking through run(), explicit Continuation objects and one
 * named worker thread. WorkerDispatcher and TimingDispatcher send every block to that thread, so
 * the name of the running thread shows which dispatcher ran a block. TimingDispatcher also records
 * each delay and timeout it is asked for before passing it to the default delay, which shows
 * whether a wrapper forwards delays to it. stopWorker shuts the executor down after each test.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.moloco.adapter.CallbackRouter;

import flow.CheckedCollector;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.TimeoutKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app.dispatch coroutine pieces: the named dispatcher, the resizable array and the scoped coroutine. */
@RunWith(RobolectricTestRunner.class)
public class CoroutinePiecesTest {

    /**
     * A single thread, so dispatched blocks run one at a time in order, and its fixed name is what
     * the thread assertions compare.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> new Thread(task, "moloco-worker"));

    /** A dispatcher onto the worker thread, without delays of its own. */
    private class WorkerDispatcher extends CoroutineDispatcher {
        /**
         * Without a Delay implementation, delays on this dispatcher fall back to kotlinx's default
         * delay.
         */
        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            worker.execute(block);
        }
    }

    /** A dispatcher onto the worker thread that times delays itself, noting each one. */
    private final class TimingDispatcher extends WorkerDispatcher implements Delay {
        /**
         * Added from coroutine threads and read from the test thread.
         */
        final List<String> timed = new CopyOnWriteArrayList<>();

        @Override
        public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super Unit> continuation) {
            // delay() on a context whose dispatcher is a Delay calls this method, so the entry
            // proves the wrapper passed it through.
            timed.add("delay " + timeMillis);
            DefaultExecutorKt.getDefaultDelay().scheduleResumeAfterDelay(timeMillis, continuation);
        }

        @Override
        public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
            // withTimeout and withTimeoutOrNull schedule their deadline through this method.
            timed.add("timeout " + timeMillis);
            return DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(timeMillis, block, context);
        }

        @Override
        public Object delay(long timeMillis, Continuation<? super Unit> continuation) {
            return DefaultExecutorKt.getDefaultDelay().delay(timeMillis, continuation);
        }
    }

    @After
    public void stopWorker() {
        worker.shutdownNow();
    }

    private static Object run(CoroutineContext context, kotlin.jvm.functions.Function2<Object, Object, Object> block) throws Exception {
        // Adapts a Java Function2 to runBlocking's suspend block; the block may return
        // COROUTINE_SUSPENDED, and runBlocking then waits for the continuation to be resumed.
        return BuildersKt.runBlocking(context, (scope, cont) -> block.invoke(scope, cont));
    }

    @Test
    public void namedDispatcherRunsOnTheWrappedDispatcherAndDelaysThroughItsDelay() throws Exception {
        NamedDispatcher plain = new NamedDispatcher(new WorkerDispatcher(), "Moloco");
        TimingDispatcher timing = new TimingDispatcher();
        NamedDispatcher timed = new NamedDispatcher(timing, "MolocoTimed");

        // The block reports the worker's name only if the named dispatcher dispatched it to the
        // wrapped one.
        Object thread = run(plain, (scope, cont) -> Thread.currentThread().getName());
        long start = System.nanoTime();
        // The wrapped dispatcher has no Delay, yet the 30 ms delay must still last at least 30 ms.
        run(plain, (scope, cont) -> DelayKt.delay(30L, (Continuation<? super Unit>) cont));
        long waited = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        run(timed, (scope, cont) -> DelayKt.delay(20L, (Continuation<? super Unit>) cont));
        // awaitCancellation never returns by itself, so the 10 ms timeout ends it and
        // withTimeoutOrNull yields null.
        Object timedOut = run(timed, (scope, cont) -> TimeoutKt.withTimeoutOrNull(10L,
                (inner, c) -> DelayKt.awaitCancellation((Continuation<? super Object>) c), (Continuation<? super Object>) cont));

        assertEquals("moloco-worker", thread);
        assertTrue(String.valueOf(waited), waited >= 30);
        // Both entries, in order, show the named dispatcher forwarded the delay and then the
        // timeout to the wrapped Delay.
        assertEquals(List.of("delay 20", "timeout 10"), timing.timed);
        assertNull(timedOut);
        // toString is the name alone.
        assertEquals("Moloco", plain.toString());
    }

    @Test
    public void resizableArrayGrowsToFitAndKeepsItsEntries() {
        ResizableArray array = new ResizableArray(2);
        array.setAt(0, "first");
        array.setAt(1, "second");

        // Index 5 lies past the initial capacity of 2, so the array grows and keeps the entries at
        // 0 and 1.
        array.setAt(5, "sixth");
        array.setAt(6, "seventh");

        // size() reports slots, not stored entries: four values are set, yet it is 12.
        assertEquals(12, array.size());
        assertEquals("first", array.getAt(0));
        assertEquals("second", array.getAt(1));
        assertNull(array.getAt(3));
        assertEquals("sixth", array.getAt(5));
        assertEquals("seventh", array.getAt(6));
        // Reading past the capacity gives null instead of throwing.
        assertNull(array.getAt(40));
    }

    /** Runs block in a ResumableContinuation scope, as a scope builder does; gives its value. */
    private static Object inScope(kotlin.jvm.functions.Function2<Object, Object, Object> block) throws Exception {
        return run(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            Continuation<Object> caller = (Continuation<Object>) cont;
            // The scope coroutine completes runBlocking's continuation with the block's value or
            // failure.
            ResumableContinuation coroutine = new ResumableContinuation(caller, caller.getContext());
            // UNDISPATCHED runs the block at once on this thread, up to its first suspension.
            coroutine.start(CoroutineStart.UNDISPATCHED, coroutine, block);
            // Tells runBlocking the result comes later, through the scope's resumption of caller.
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        });
    }

    /** Where the caller's frame is resumed: on the worker dispatcher. */
    private final Continuation<Object> onWorker = new Continuation<Object>() {
        // The context is only the worker dispatcher, so a continuation intercepted in it resumes
        // on the worker thread.
        private final CoroutineContext context = new WorkerDispatcher();

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };

    /** A suspended caller's frame: notes the value and thread it is resumed with. */
    private final class Caller extends ContinuationImpl {
        /**
         * Counts down on the single resumption so the test thread can wait for it.
         */
        final CountDownLatch resumed = new CountDownLatch(1);
        /**
         * volatile because these are written on the worker thread and read on the test thread.
         */
        volatile Object value;
        volatile String thread;

        Caller() {
            // Caller takes onWorker's context, so resuming it is dispatched to the worker thread.
            super(onWorker);
        }

        @Override
        public Object invokeSuspend(Object result) {
            value = result;
            thread = Thread.currentThread().getName();
            resumed.countDown();
            return result;
        }
    }

    @Test
    public void scopeResumesItsCallerWithItsValueOrFailureOnceItsChildrenAreDone() throws Exception {
        // The value produced on the IO dispatcher comes back through the scope as the caller's
        // result.
        Object resumed = inScope((scope, cont) -> BuildersKt.withContext(Dispatchers.getIO(),
                (inner, c) -> "from io", (Continuation<? super Object>) cont));

        assertEquals("from io", resumed);
        try {
            // A failure thrown by the body reaches runBlocking's caller as the same exception.
            inScope((scope, cont) -> {
                throw new IllegalStateException("scope failed");
            });
            fail();
        } catch (IllegalStateException e) {
            assertEquals("scope failed", e.getMessage());
        }

        AtomicBoolean childDone = new AtomicBoolean();
        Caller caller = new Caller();
        ResumableContinuation coroutine = new ResumableContinuation(caller, caller.getContext());
        coroutine.start(CoroutineStart.UNDISPATCHED, coroutine, (scope, cont) -> {
            // The child parks for 50 ms on IO while the body returns at once.
            BuildersKt.launch((CoroutineScope) scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (inner, c) -> {
                LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(50));
                childDone.set(true);
                return Unit.INSTANCE;
            });
            return "body done";
        });

        // The caller is resumed only after the child finishes, with the body's value; the wait is
        // capped at 5 seconds.
        assertTrue(caller.resumed.await(5, TimeUnit.SECONDS));
        assertEquals("body done", caller.value);
        assertTrue(childDone.get());
        // Resumed after the child, through the caller's own dispatcher.
        assertEquals("moloco-worker", caller.thread);
    }

    @Test
    public void flowCheckAcceptsEmissionsFromTheCollectorsScopeOnly() {
        CoroutineName name = new CoroutineName("collector");
        CompletableJob collectJob = JobKt.Job(null);
        CoroutineContext collectContext = collectJob.plus(name);
        Continuation<Object> caller = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        // A scope started in the collector's context, so its Job sits under collectJob.
        ResumableContinuation scope = new ResumableContinuation(caller, collectContext);
        CallbackRouter check = new CallbackRouter(new CheckedCollector(collectContext), 99);

        try {
            // Each matching element adds one to the count: a Job counts when it is collectJob or a
            // Job under it, as the scope is.
            assertEquals(1, check.invoke(0, scope));
            assertEquals(1, check.invoke(0, collectJob));
            assertEquals(3, check.invoke(2, name));
            // Elements other than Jobs must be the very same instance, so an equal but distinct
            // CoroutineName gives Integer.MIN_VALUE.
            assertEquals(Integer.MIN_VALUE, check.invoke(2, new CoroutineName("collector")));
            // A Job unrelated to the collector's is rejected with the invariant error caught
            // below.
            check.invoke(0, JobKt.Job(null));
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Flow invariant is violated"));
        } finally {
            // Cancelled whether the checks pass or fail, so no active job is left behind.
            collectJob.cancel(null);
        }
    }
}
