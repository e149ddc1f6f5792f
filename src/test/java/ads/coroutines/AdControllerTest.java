/*
 * Drives AdController through its suspend steps by hand. The network stub records each step's
 * name, keeps the continuation and suspends. The test then resumes that continuation with a value
 * or a failure, and checks what the caller got and what the AdCallback heard. An unconfined
 * dispatcher and an empty coroutine context keep the resumptions on the test thread, so the
 * assertions run after them.
 */
package ads.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.mediacache.CleanupConfig;
import app.mediacache.MediaFileCacheManager;
import app.overlay.OverlayState;
import callback.AdCallback;
import execution.TaskExecutor;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    /** The caller of a step: keeps what it is resumed with. */
    static final class Caller implements Continuation<Object> {
        Object result;
        boolean resumed;

        @Override public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }
        @Override public void resumeWith(Object result) {
            this.result = result;
            this.resumed = true;
        }
    }

    private final List<String> heard = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        @Override public void onResult(OverlayState state) {
            heard.add("result " + state);
        }
        @Override public void onSuccess(Object value) {
            heard.add("success " + value);
        }
    };
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    private final TaskExecutor executor = new TaskExecutor(EmptyCoroutineContext.INSTANCE);

    /** The network's side: every step suspends until the test resumes it. */
    private final List<String> steps = new ArrayList<>();
    private Continuation<Object> waiting;
    @SuppressWarnings("unchecked")
    private final AdController controller = new AdController((step, args, continuation) -> {
        steps.add((String) step);
        waiting = (Continuation<Object>) continuation;
        // Returning COROUTINE_SUSPENDED tells the calling state machine that the result will come
        // later through the saved continuation.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }, callback, scope, executor);

    private static CleanupConfig cleanup(boolean enabled) {
        return new CleanupConfig(new CleanupConfig.Settings(enabled), List.of());
    }

    @Test
    public void initResumesWithTheManagerThatThenTakesUpdates() {
        MediaFileCacheManager manager = new MediaFileCacheManager(new File("cache"), cleanup(false));
        Caller caller = new Caller();

        // Before init gives a manager, an update is dropped.
        controller.notifyManager(cleanup(true));
        // initAd returns the suspension marker because the stub suspended, and the caller stays
        // unresumed until waiting is resumed.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), controller.initAd("context", "config", caller));
        assertFalse(caller.resumed);
        // Resuming with the manager completes init: the controller stores it in managerState and
        // resumes the caller with it.
        waiting.resumeWith(manager);

        assertSame(manager, caller.result);
        assertSame(manager, controller.managerState.getValue());
        // The earlier update was dropped, so cleanup is still off. An update sent after init
        // replaces the manager's config with that very object.
        assertFalse(manager.getConfig().settings.enabled);
        CleanupConfig update = cleanup(true);
        controller.notifyManager(update);
        assertSame(update, manager.getConfig());
        assertEquals(List.of("init"), steps);
    }

    @Test
    public void loadShowAndCloseHandTheirValuesOnAndTellTheCallback() {
        Caller load = new Caller();
        // Each step is resumed at once, before the next call overwrites waiting.
        controller.loadAd("request", "params", load);
        waiting.resumeWith("ad-1");
        Caller shown = new Caller();
        controller.showAd("activity", "listener", shown);
        // A show's Boolean becomes an OverlayState for both the caller and the callback: true
        // gives SHOWN and false gives FAILED. The close reports CLOSED to the callback, while its
        // caller gets the raw value.
        waiting.resumeWith(true);
        Caller notShown = new Caller();
        controller.showAd("activity", "listener", notShown);
        waiting.resumeWith(false);
        Caller close = new Caller();
        controller.closeAd("activity", "user", "params", close);
        waiting.resumeWith("closed");

        assertEquals("ad-1", load.result);
        assertEquals(OverlayState.SHOWN, shown.result);
        assertEquals(OverlayState.FAILED, notShown.result);
        assertEquals("closed", close.result);
        assertEquals(List.of("success ad-1", "result SHOWN", "result FAILED", "result CLOSED"), heard);
        assertEquals(List.of("load", "show", "show", "close"), steps);
    }

    @Test
    public void aFailedStepReachesOnlyItsCaller() {
        Caller load = new Caller();
        controller.loadAd("request", "params", load);
        // createFailure wraps the exception as a failed Kotlin Result, which the controller sees
        // as a failed step.
        waiting.resumeWith(ResultKt.createFailure(new IOException("no fill")));

        assertTrue(load.resumed);
        assertThrows(IOException.class, () -> ResultKt.throwOnFailure(load.result));
        // The failure reaches only the caller. The callback hears nothing, and no entry is kept
        // under the step's name in results.
        assertTrue(heard.isEmpty());
        assertFalse(controller.results.containsKey("load"));
    }

    @Test
    public void requestStateTellsTheListenerItsStateAndValues() {
        // The request state reports its fixed OverlayState through onResult and passes a value
        // through onSuccess.
        AdRequestState state = new AdRequestState(callback, OverlayState.CLOSED, scope, executor);

        state.dispatchResult();
        state.dispatchSuccess("reward");

        assertEquals(List.of("result CLOSED", "success reward"), heard);
    }
}
