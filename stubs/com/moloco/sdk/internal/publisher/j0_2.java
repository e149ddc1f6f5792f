// Stand-in for the Moloco SDK's reflection helper under its R8 name; R8 put Kotlin coroutine,
// kotlinx.serialization, AndroidX core (HandlerCompat) and Room (query, placeholders) helpers, and
// the start of the CyreLio analytics SDK, under the same name, with the string unmasker of the app's
// ad config code.
package com.moloco.sdk.internal.publisher;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import app.callbacks3.Database;
import app.callbacks3.Query;
import app.velmetro.VelmeTroHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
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

    /** The failed result holding exception, as Kotlin's Result keeps it unboxed (createFailure). */
    public static Object s0(Throwable exception) {
        return ResultKt.createFailure(exception);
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

    /**
     * Calls the named class's public static method that takes no arguments and gives its result;
     * null when the class or method is not there, and what the method throws is rethrown
     * unchecked.
     */
    public static Object l(String className, String methodName) {
        Method method = m(className, methodName);
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        }
    }

    /**
     * Starts the CyreLio analytics SDK: the app's CyreLio session takes the app id, the server
     * address its records go to, the store channel and whether uploads are logged. The context (the
     * application) is not needed by the session.
     */
    public static void T0(Context context, String appId, String serverUrl, String channel, boolean debug) {
        VelmeTroHelper.getRegistry().start(appId, serverUrl, channel, debug);
    }

    /**
     * The flow shared as a state in the scope (kotlinx.coroutines' stateIn): it holds initialValue
     * until the flow gives its first value, then the flow's latest value; started says when the
     * flow is collected.
     */
    @SuppressWarnings("unchecked")
    public static StateFlow<Object> E1(Flow<?> flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return FlowKt.stateIn((Flow<Object>) flow, scope, started, initialValue);
    }

    /** Appends count ? placeholders separated by commas, as an IN list takes them. */
    public static void K(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }

    /** Runs the query on the database; the caller closes the cursor. */
    public static Cursor q1(Database database, Query query) {
        return database.query(query);
    }

    /**
     * The version name of the SDK that StartupTask picks its bridge by; the stand-in carries no
     * such SDK, so there is none (null) and the fallback bridge is used.
     */
    public static String P0() {
        return null;
    }

    /**
     * A string the code keeps masked. The stand-in decodes nothing: it gives the masked bytes as
     * they are, read as UTF-8 (this copy of the code carries them empty).
     */
    public static String n(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * A value the SDK makes from the context when first asked (ContextSupplier's mode 1). With no
     * SDK behind the stand-in there is none, so it gives null.
     */
    public static Object v(Context context) {
        return null;
    }

    /** Whether the text is null or blank (Kotlin's isNullOrBlank). */
    public static boolean V0(CharSequence text) {
        return text == null || kotlin.text.StringsKt.isBlank(text);
    }
}
