// Stand-in for the events client of the Moloco SDK (an ad SDK that cannot be had here). It sends
// nothing over a network: the events go to the event sink, which keeps them.
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.EventPayload;
import com.moloco.sdk.internal.services.ClientInfoService;
import com.moloco.sdk.internal.services.ContextInfoService;
import com.moloco.sdk.internal.services.EnvironmentInfoService;
import com.moloco.sdk.internal.services.EventSink;
import com.moloco.sdk.internal.services.StateInfoService;
import com.moloco.sdk.internal.services.proto.ProtoCodec;
import com.moloco.sdk.internal.services.usertracker.UserTracker;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CoreServices;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.DelayKt;

/**
 * Sends the SDK's events in batches: an event waits its delay, and every event sent meanwhile goes
 * with it to the event sink.
 */
public final class EventsClient {

    public final ContextInfoService contextInfo;
    public final ClientInfoService clientInfo;
    public final StateInfoService stateInfo;
    public final EnvironmentInfoService environmentInfo;
    public final UserTracker userTracker;
    public final EventSink eventSink;
    public final ProtoCodec protoCodec;
    public final CoreServices coreServices;

    /** The batch waiting to go, or null when none is. */
    private List<EventPayload> pending;

    public EventsClient(ContextInfoService contextInfo, ClientInfoService clientInfo,
            StateInfoService stateInfo, EnvironmentInfoService environmentInfo,
            UserTracker userTracker, EventSink eventSink, ProtoCodec protoCodec,
            CoreServices coreServices) {
        this.contextInfo = contextInfo;
        this.clientInfo = clientInfo;
        this.stateInfo = stateInfo;
        this.environmentInfo = environmentInfo;
        this.userTracker = userTracker;
        this.eventSink = eventSink;
        this.protoCodec = protoCodec;
        this.coreServices = coreServices;
    }

    /**
     * Adds the event to the waiting batch (starting one if none waits), waits delayMillis and then
     * hands the batch to the event sink, unless a send that waited less has already done so (a
     * suspend function: Unit, or the suspension marker; EventSendContinuation is its state).
     */
    public Object send(long delayMillis, EventPayload event, Continuation completion) {
        EventSendContinuation state;
        if (completion instanceof EventSendContinuation
                && (((EventSendContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (EventSendContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new EventSendContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                List<EventPayload> batch;
                synchronized (this) {
                    if (pending == null) {
                        pending = new ArrayList<>();
                    }
                    pending.add(event);
                    batch = pending;
                }
                state.request = this;
                state.eventBatch = batch;
                state.firstCallback = event;
                state.delayMs = delayMillis;
                state.label = 1;
                if (DelayKt.delay(delayMillis, state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        EventsClient client = state.request;
        List<EventPayload> batch = state.eventBatch;
        synchronized (client) {
            if (client.pending != batch) {
                return Unit.INSTANCE;
            }
            client.pending = null;
        }
        client.eventSink.put(batch);
        return Unit.INSTANCE;
    }

    /**
     * Sends an event named eventName with the parameters, as {@link #send} does, and then answers
     * how many events of that name the event sink holds (a suspend function: an Integer, or the
     * suspension marker; EventLoadContinuation is its state).
     */
    public Object load(long delayMillis, String eventName, Map<String, String> params,
            Continuation completion) {
        EventLoadContinuation state;
        if (completion instanceof EventLoadContinuation
                && (((EventLoadContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (EventLoadContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new EventLoadContinuation(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.eventName = eventName;
                state.label = 1;
                if (send(delayMillis, new EventPayload(eventName, params), state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return state.owner.eventSink.count(state.eventName);
    }
}
