/*
 * Stores the paused state of RecordingService.execute between suspension points. On resume it
 * calls execute again with itself, and execute reads its saved locals from these public fields
 * rather than from its arguments.
 */
package com.moloco.sdk.acm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

/**
 * Continuation for RecordingService.execute.
 * invokeSuspend() re-enters the service's suspend method with this continuation.
 */
public final class AcmSuspendContinuation extends ContinuationImpl {

    public final RecordingService service;
    public AcmComponent owner;
    public Mutex result;
    public Object lastValue;
    public int label;

    public AcmSuspendContinuation(RecordingService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastValue = result;
        // Setting the sign bit of label marks this call as a resume. The lower bits, which hold
        // the step to continue from, stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return service.execute(null, this);
    }
}
