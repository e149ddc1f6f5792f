// Stand-in for the Moloco SDK's producer block of a media stream's flow under the name the app
// gives it (an ad SDK that cannot be had here): the callbackFlow block StreamController builds
// its flow from.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Runs while someone collects the controller's flow: it points the controller's chunk and event
 * listeners at the flow's channel (StreamCallback), so that each chunk and each report reaches
 * the collector, and takes them away again when the collector stops. A later collector takes the
 * listeners over from an earlier one.
 */
public final class StreamProducer extends SuspendLambda implements Function2<Object, Object, Object> {

    /** The controller whose listeners feed the flow. */
    public final StreamController controller;

    /** The flow's producer scope, given to create. */
    public ProducerScope scope;

    /** 0 before the listeners are set, 1 while waiting for the collector to stop. */
    public int label;

    public StreamProducer(StreamController controller, Continuation completion) {
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        StreamProducer producer = new StreamProducer(controller, completion);
        producer.scope = (ProducerScope) value;
        return producer;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((StreamProducer) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            StreamCallback onItem = new StreamCallback(scope, 1);
            StreamCallback onEvent = new StreamCallback(scope, 0);
            controller.onItem = onItem;
            controller.onEvent = onEvent;
            Function0<Unit> removeListeners = () -> {
                // Only this collector's listeners go: a later collector's stay.
                if (controller.onItem == onItem) {
                    controller.onItem = null;
                }
                if (controller.onEvent == onEvent) {
                    controller.onEvent = null;
                }
                return Unit.INSTANCE;
            };
            label = 1;
            if (ProduceKt.awaitClose(scope, removeListeners, this) == suspended) {
                return suspended;
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
