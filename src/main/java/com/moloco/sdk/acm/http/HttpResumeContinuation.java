/*
 * Holds the paused state of HttpService.send. Besides the resume value and label, it keeps the
 * service and request builder in use, so send can pick up after a suspension when invokeSuspend
 * calls it again with this object.
 */
package com.moloco.sdk.acm.http;

import java.io.Serializable;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.client.request.HttpRequestBuilder;

/**
 * Continuation for HttpService.send.
 */
public final class HttpResumeContinuation extends ContinuationImpl {

    public final HttpService httpService;
    public Object result;
    public int label;
    /**
     * Kept across a suspension together with request; the constructor sets neither, so both start
     * as null.
     */
    public HttpService currentService;
    public HttpRequestBuilder request;

    public HttpResumeContinuation(HttpService httpService, Continuation completion) {
        super(completion);
        this.httpService = httpService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The numeric and object arguments are passed as 0 and null; on resume send has this
        // object's fields to work from.
        Serializable outcome = httpService.send(0L, null, null, this);
        // Suspension is passed up as is; a finished value is returned as send gave it.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return outcome;
    }
}
