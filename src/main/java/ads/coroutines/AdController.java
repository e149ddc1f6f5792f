package ads.coroutines;

import app.mediacache.MediaFileCacheManager;
import app.overlay.OverlayState;

import callback.AdCallback;

import execution.TaskExecutor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Runs the steps of one ad's life on coroutines: init, fetch, load, show, track, report, close and
 * destroy. A step hands its name and arguments to the network's side (network: a suspend function
 * of both), suspends while that works and gives what it gave, which is kept in results; load and
 * show tell the callback, through the executor. Written out by hand: each step keeps its place
 * across a suspension in its own continuation, whose label's sign bit marks one that comes back.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AdController {

    /** The network's side of a step: suspend (step name, arguments) gives the step's value. */
    public final Function3 network;
    public final AdCallback callback;
    public final CoroutineScope scope;
    public final TaskExecutor executor;
    /** The media file cache manager of the ad's files, once init gave one; null after destroy. */
    public final MutableStateFlow managerState = StateFlowKt.MutableStateFlow(null);
    /** What each step gave last, by step name. */
    public final Map<String, Object> results = Collections.synchronizedMap(new HashMap<>());

    public AdController(Function3 network, AdCallback callback, CoroutineScope scope, TaskExecutor executor) {
        this.network = network;
        this.callback = callback;
        this.scope = scope;
        this.executor = executor;
    }

    /** Starts the ad; a MediaFileCacheManager it gives becomes the manager. */
    public Object initAd(Object context, Object config, Continuation continuation) {
        AdInitContinuation state = continuation instanceof AdInitContinuation
                && (((AdInitContinuation) continuation).label & Integer.MIN_VALUE) != 0
                ? (AdInitContinuation) continuation : new AdInitContinuation(this, continuation);
        Object value;
        if (state.label == 0) {
            state.label = 1;
            value = network.invoke("init", new Object[] {context, config}, state);
            if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return value;
            }
        } else {
            value = resumed(state.result);
        }
        if (value instanceof MediaFileCacheManager) {
            managerState.setValue(value);
        }
        return keep("init", value);
    }

    /** Fetches the ad's bid for request. */
    public Object fetchAd(Object request, Continuation continuation) {
        AdFetchContinuation state = continuation instanceof AdFetchContinuation
                && (((AdFetchContinuation) continuation).label & Integer.MIN_VALUE) != 0
                ? (AdFetchContinuation) continuation : new AdFetchContinuation(this, continuation);
        Object value;
        if (state.label == 0) {
            state.label = 1;
            value = network.invoke("fetch", new Object[] {request}, state);
            if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return value;
            }
        } else {
            value = resumed(state.result);
        }
        return keep("fetch", value);
    }

    /** Loads the ad; the callback gets the loaded ad (onSuccess). */
    public Object loadAd(Object request, Object params, Continuation continuation) {
        AdLoadContinuation state = continuation instanceof AdLoadContinuation
                && (((AdLoadContinuation) continuation).label & Integer.MIN_VALUE) != 0
                ? (AdLoadContinuation) continuation : new AdLoadContinuation(this, continuation);
        Object value;
        if (state.label == 0) {
            state.label = 1;
            value = network.invoke("load", new Object[] {request, params}, state);
            if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return value;
            }
        } else {
            value = resumed(state.result);
        }
        executor.launch(scope, new SuccessOwnerCoroutine(callback, value, null));
        return keep("load", value);
    }

    /**
     * Shows the ad; the network gives true once it is on screen. Gives the overlay's state (SHOWN or
     * FAILED), which the callback gets too (onResult).
     */
    public Object showAd(Object activity, Object listener, Continuation continuation) {
        AdShowContinuation state = continuation instanceof AdShowContinuation
                && (((AdShowContinuation) continuation).label & Integer.MIN_VALUE) != 0
                ? (AdShowContinuation) continuation : new AdShowContinuation(this, continuation);
        Object value;
        if (state.label == 0) {
            state.label = 1;
            value = network.invoke("show", new Object[] {activity, listener}, state);
            if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return value;
            }
        } else {
            value = resumed(state.result);
        }
        OverlayState shown = Boolean.TRUE.equals(value) ? OverlayState.SHOWN : OverlayState.FAILED;
        executor.launch(scope, new SuccessTargetCoroutine(callback, shown, null));
        return keep("show", shown);
    }

    /** Tracks an event of the ad. */
    public Object trackAd(Object event, Object params, Continuation continuation) {
        AdTrackContinuation state = continuation instanceof AdTrackContinuation
                && (((AdTrackContinuation) continuation).label & Integer.MIN_VALUE) != 0
                ? (AdTrackContinuation) continuation : new AdTrackContinuation(this, continuation);
        Object value;
        if (state.label == 0) {
            state.label = 1;
            value = network.invoke("track", new Object[] {event, params}, state);
            if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return value;
            }
        } else {
            value = resumed(state.result);
        }
        return keep("track", value);
    }

    /** Reports the ad (e.g. its outcome) to the network. */
    public Object reportAd(Object report, Object params, Continuation continuation) {
        AdReportContinuation state = continuation instanceof AdReportContinuation
                && (((AdReportContinuation) continuation).label & Integer.MIN_VALUE) != 0
                ? (AdReportContinuation) continuation : new AdReportContinuation(this, continuation);
        Object value;
        if (state.label == 0) {
            state.label = 1;
            value = network.invoke("report", new Object[] {report, params}, state);
            if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return value;
            }
        } else {
            value = resumed(state.result);
        }
        return keep("report", value);
    }

    /** Closes the shown ad; the callback then hears CLOSED (onResult). */
    public Object closeAd(Object activity, Object reason, Object params, Continuation continuation) {
        AdCloseContinuation state = continuation instanceof AdCloseContinuation
                && (((AdCloseContinuation) continuation).label & Integer.MIN_VALUE) != 0
                ? (AdCloseContinuation) continuation : new AdCloseContinuation(this, continuation);
        Object value;
        if (state.label == 0) {
            state.label = 1;
            value = network.invoke("close", new Object[] {activity, reason, params}, state);
            if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return value;
            }
        } else {
            value = resumed(state.result);
        }
        executor.launch(scope, new SuccessTargetCoroutine(callback, OverlayState.CLOSED, null));
        return keep("close", value);
    }

    /** Destroys the ad; the manager is let go. */
    public Object destroyAd(Object ad, Object params, Continuation continuation) {
        AdDestroyContinuation state = continuation instanceof AdDestroyContinuation
                && (((AdDestroyContinuation) continuation).label & Integer.MIN_VALUE) != 0
                ? (AdDestroyContinuation) continuation : new AdDestroyContinuation(this, continuation);
        Object value;
        if (state.label == 0) {
            state.label = 1;
            value = network.invoke("destroy", new Object[] {ad, params}, state);
            if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return value;
            }
        } else {
            value = resumed(state.result);
        }
        managerState.setValue(null);
        return keep("destroy", value);
    }

    /** Hands value to the manager, in a coroutine of the scope; dropped while there is none. */
    public Job notifyManager(Object value) {
        return executor.launch(scope, new NotifyValueCoroutine(this, value, null));
    }

    /**
     * The value a step's continuation was resumed with; a failure is thrown. The continuation's
     * label had its sign bit set by the resume and keeps it: it is not resumed again.
     */
    private static Object resumed(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    private Object keep(String step, Object value) {
        results.put(step, value);
        return value;
    }
}
