// Stand-in for kotlinx.coroutines' builders and kotlinx-serialization's serializer lookups under an
// R8 name in Ktor's utils package: hands on to the real kotlinx.coroutines (launch, withContext,
// SupervisorJob, cancel), kotlinx.serialization and Ktor's channel copy.
package io.ktor.utils.io;

import io.stream.StreamWriter;

import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.io.JvmCoreKt;
import kotlinx.io.RawSink;
import kotlinx.io.Source;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.modules.SerializersModule;

public final class v0_2 {

    private v0_2() {
    }

    /**
     * CoroutineScope.launch with its defaults: bit 1 of mask gives the empty context, bit 2 the
     * default start, in place of the arguments given.
     */
    @SuppressWarnings("unchecked")
    public static Job L0(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /**
     * The serializers of the types, one each, looked up in module; when one is missing, null if
     * failOnMissing is false, else a SerializationException.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List v1(SerializersModule module, List types, boolean failOnMissing) {
        return SerializersKt.serializersForParameters(module, types, failOnMissing);
    }

    /**
     * The serializer of the generic class kClass with the serializers of its type arguments, null
     * when it has none; for an array, elementClassifier gives the element class.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static KSerializer P0(KClass kClass, List serializers, Function0 elementClassifier) {
        return SerializersKt.parametrizedSerializerOrNull(kClass, serializers, elementClassifier);
    }

    /** The serializer that also takes null. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static KSerializer w0(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    /**
     * Ktor's ByteReadChannel.copyTo(OutputStream, limit): writes what the channel gives to out
     * until the channel is closed for reading, suspending while it waits for bytes, and gives the
     * count as a Long. A negative limit is refused; the copy runs to the channel's end, as the
     * frame that carries the channel, stream and count (StreamWriter) keeps no limit.
     */
    public static Object V(ByteReadChannel channel, OutputStream out, long limit, Continuation<? super Long> continuation) {
        StreamWriter frame;
        if (continuation instanceof StreamWriter && (((StreamWriter) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (StreamWriter) continuation;
            frame.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(frame.result);
        } else {
            if (limit < 0) {
                throw new IllegalArgumentException("Negative limit: " + limit);
            }
            frame = new StreamWriter(continuation);
            frame.channel = channel;
            frame.output = out;
        }
        RawSink sink = JvmCoreKt.asSink(frame.output);
        while (!frame.channel.isClosedForRead()) {
            Source bytes = frame.channel.getReadBuffer();
            if (bytes.exhausted()) {
                frame.label = 1;
                if (frame.channel.awaitContent(1, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
            } else {
                frame.total += bytes.transferTo(sink);
            }
        }
        return Long.valueOf(frame.total);
    }

    /** The executor as a coroutine dispatcher (Executor.asCoroutineDispatcher). */
    public static CoroutineDispatcher o0(Executor executor) {
        return ExecutorsKt.from(executor);
    }

    /** A new SupervisorJob with no parent: a failed child does not cancel the others. */
    public static CompletableJob l() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** CoroutineScope.cancel: cancels the scope's job, with cause when one is given. */
    public static void H(CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    /** withContext: runs block in context and suspends the caller until it gives its result. */
    public static Object T1(Continuation continuation, CoroutineContext context, Function2 block) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** coroutineScope: runs block in a new scope; suspends until it and the coroutines it starts finish. */
    @SuppressWarnings("unchecked")
    public static Object X(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
