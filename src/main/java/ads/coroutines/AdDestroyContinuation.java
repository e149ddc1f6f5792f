package ads.coroutines;

import continuation.Continuation;
import coroutine.ContinuationImpl;
import intrinsics.CoroutineSingletons;
import runtime.Result;

/**
 * Continuation for AdController.destroyAd. It keeps the resumed value in result and re-enters
 * destroyAd with itself.
 */
public final class AdDestroyContinuation extends ContinuationImpl {

    public Object result;
    public final AdController owner;
    public int label;

    public AdDestroyContinuation(AdController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.destroyAd(null, null, this);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A suspension is passed through unchanged, and any other outcome is wrapped in a Result.
        if (outcome == suspended) {
            return suspended;
        }
        return new Result(outcome);
    }
}
