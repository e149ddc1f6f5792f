/*
 * Keeps the state of a suspended UserTracker.track call in label and two Object slots. Because
 * track takes only the continuation, invokeSuspend just saves the resumed value, sets the sign bit
 * of label and calls track(this) to carry on.
 */
package com.moloco.sdk.internal.services.usertracker;

/**
 * Suspension state for {@link UserTracker#track}.
 */
public final class UserTrackerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    public Object firstState;
    public Object secondState;

    public final UserTracker owner;

    public UserTrackerContinuation(UserTracker userTracker, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = userTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.track(this);
    }
}
