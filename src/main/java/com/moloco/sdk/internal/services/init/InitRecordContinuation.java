/*
 * Saves the state of a suspended InitService.recordInit call, including a RecorderLog and a
 * RecorderConfig. When resumed, invokeSuspend keeps the incoming value in result, ORs
 * Integer.MIN_VALUE into label and calls recordInit(null, null, this), so the same call carries on
 * through this object.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.RecorderLog;
import com.moloco.sdk.acm.recorder.RecorderConfig;

/**
 * Suspension state for {@link InitService#recordInit}.
 */
public final class InitRecordContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public RecorderLog recorderLog;
    public RecorderConfig recorder;
    public final InitService owner;

    public InitRecordContinuation(InitService initService, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = initService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.recordInit(null, null, this);
    }
}
