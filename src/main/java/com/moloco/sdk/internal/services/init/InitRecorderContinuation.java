/*
 * Holds the state of a suspended InitApi.requestInit call: the storage and settings services, a
 * RecorderLog, a RecorderConfig, an InitApi reference and two Object slots, firstState and
 * secondState. invokeSuspend stores the resumed value, sets the sign bit of label and re-enters
 * requestInit with null for its three arguments and this object as the continuation.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.RecorderLog;
import com.moloco.sdk.acm.recorder.RecorderConfig;
import com.moloco.sdk.internal.services.SettingsService;
import com.moloco.sdk.internal.services.StorageService;

/**
 * Suspension state for {@link InitApi#requestInit}.
 */
public final class InitRecorderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public StorageService storage;
    public SettingsService settings;
    public RecorderLog recorderLog;
    public RecorderConfig recorder;
    public InitApi initApi;

    public Object firstState;
    public Object secondState;

    public final InitApi owner;

    public InitRecorderContinuation(InitApi initApi, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = initApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestInit(null, null, null, this);
    }
}
