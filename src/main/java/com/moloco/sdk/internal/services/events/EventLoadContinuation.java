/*
 * Holds the state of a suspended EventsClient.load call between resumptions. When the coroutine
 * resumes, invokeSuspend stores the incoming value in result and calls load again, with zero and
 * null for its other arguments and this object as the continuation.
 */
package com.moloco.sdk.internal.services.events;

/**
 * Suspension state for {@link EventsClient#load}.
 */
public final class EventLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public String eventName;
    public final EventsClient owner;

    public EventLoadContinuation(EventsClient eventsClient, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = eventsClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes -2147483647
        // while the low 31 bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(0L, null, null, this);
    }
}
