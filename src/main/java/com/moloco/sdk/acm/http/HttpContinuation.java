/*
 * Carries the suspended state of HttpService.fetch. When resumed, it stores the resume value and
 * calls fetch again with itself, so fetch can continue from the saved label.
 */
package com.moloco.sdk.acm.http;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for HttpService.fetch.
 */
public final class HttpContinuation extends ContinuationImpl {

    public final HttpService service;
    public Object result;
    public int label;

    public HttpContinuation(HttpService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Only this continuation carries state into the call; the other two arguments are passed
        // as null.
        Object outcome = service.fetch(null, null, this);
        // The suspension marker passes through; a finished value is returned as fetch gave it.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return outcome;
    }
}
