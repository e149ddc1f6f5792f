// Stand-in for the Moloco SDK's reflection helper under its R8 name; R8 put Kotlin coroutine,
// kotlinx.serialization and AndroidX core (HandlerCompat) helpers under the same name.
package com.moloco.sdk.internal.publisher;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

public final class j0_2 {

    /** The public method of the named class, or null when the class or method is not there. */
    public static Method m(String className, String methodName, Class<?>... parameterTypes) {
        try {
            return Class.forName(className).getMethod(methodName, parameterTypes);
        } catch (ClassNotFoundException | NoSuchMethodException | LinkageError e) {
            return null;
        }
    }

    /**
     * Throws the exception a coroutine was resumed with, when the result is a failure; does nothing
     * for a value.
     */
    public static void K1(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A serial descriptor with the given name, kind and type parameters, and no elements. */
    public static SerialDescriptor W(String serialName, SerialKind kind, SerialDescriptor[] typeParameters) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder -> Unit.INSTANCE);
    }

    /**
     * A handler on the looper whose messages are asynchronous: they skip the sync barriers the UI
     * puts up while it waits for the next frame (AndroidX's HandlerCompat.createAsync).
     */
    public static Handler r0(Looper looper) {
        return Handler.createAsync(looper);
    }
}
