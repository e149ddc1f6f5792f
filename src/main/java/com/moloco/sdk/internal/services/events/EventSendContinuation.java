/*
 * Keeps the state of a suspended EventsClient.send call: the batch, three EventPayload values and
 * delayMs sit in fields between resumptions. On resume, invokeSuspend saves the incoming value,
 * sets the sign bit of label and calls send(0L, null, this), so the re-entered send runs with this
 * object as its continuation.
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.EventPayload;

/**
 * Suspension state for {@link EventsClient#send}.
 */
public final class EventSendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public EventsClient request;
    public java.util.List eventBatch;
    public Object result;
    public int label;
    public EventPayload firstCallback;
    public EventPayload secondCallback;
    public EventPayload thirdCallback;
    public long delayMs;
    public final EventsClient owner;

    public EventSendContinuation(EventsClient eventsClient, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = eventsClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.send(0L, null, this);
    }
}
