// Stand-in for kotlinx.coroutines' builders and kotlinx-serialization's serializer lookups under an
// R8 name in Ktor's utils package: hands on to the real kotlinx.coroutines and kotlinx.serialization.
package io.ktor.utils.io;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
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
}
