/*
 * Coroutine body that reads the owner's managerState and, when it holds a MediaFileCacheManager,
 * passes the captured value to that manager's update method. create copies the owner and value
 * into a new instance, and invoke builds one and runs it at once with Unit.
 */
package ads.coroutines;

import app.mediacache.MediaFileCacheManager;
import com.moloco.sdk.internal.publisher.j0_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdController owner;
    public final Object value;

    public NotifyValueCoroutine(AdController owner, Object value, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Continuation create(Object input, Continuation completion) {
        return new NotifyValueCoroutine(this.owner, this.value, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance is made on every call, so each run starts from the captured fields. The
        // result of invokeSuspend is dropped because it returns Unit whenever it completes.
        NotifyValueCoroutine coroutine = (NotifyValueCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        j0_2.K1(result);
        // managerState may hold null; in that case the update is skipped without error and the
        // coroutine still completes with Unit.
        MediaFileCacheManager apiDelegateProvider = (MediaFileCacheManager) this.owner.managerState.getValue();
        if (apiDelegateProvider != null) {
            apiDelegateProvider.update(this.value);
        }
        return Unit.INSTANCE;
    }
}
