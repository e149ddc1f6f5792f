/*
 * Coroutine body that delivers a captured value to an AdCallback's onSuccess. create builds a new
 * instance holding the same callback and value, and invoke creates one, runs it at once with Unit
 * and returns Unit.
 */
package ads.coroutines;

import com.moloco.sdk.internal.publisher.j0_2;

import callback.AdCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SuccessOwnerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdCallback owner;
    public final Object value;

    public SuccessOwnerCoroutine(AdCallback owner, Object value, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Continuation create(Object input, Continuation completion) {
        return new SuccessOwnerCoroutine(this.owner, this.value, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create ignores the scope argument, so only the completion continuation is attached to
        // the new instance.
        SuccessOwnerCoroutine coroutine = (SuccessOwnerCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        j0_2.K1(result);
        // Nothing here catches an exception from onSuccess, so it escapes invokeSuspend and,
        // through invoke, reaches the caller.
        this.owner.onSuccess(this.value);
        return Unit.INSTANCE;
    }
}
