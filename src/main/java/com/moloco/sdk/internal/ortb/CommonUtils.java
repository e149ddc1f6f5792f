/*
 * Gathers stateless static helpers for string building, Android text spans, logging, lazy values
 * and fixed service iterators. The builder-taking helpers append to the caller's StringBuilder and
 * return its whole content, not only the appended part. The iterator helpers each yield one
 * hard-wired implementation and turn any failure while building it into a
 * ServiceConfigurationError, the error type the standard ServiceLoader uses.
 */
package com.moloco.sdk.internal.ortb;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.Pair;

import com.explorestack.protobuf.StringValue;
import com.inmobi.media.p9_2;

import com.moloco.sdk.service_locator.LazyServiceLocator;

import kotlinx.coroutines.CoroutineExceptionHandler;

import io.ktor.client.HttpClientEngineContainer;
import io.ktor.client.engine.android.AndroidEngineContainer;

import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.Lazy;

import kotlin.LazyKt;

/** Shared string, span, lazy and service-loader helpers. */
public abstract class CommonUtils {

    /**
     * Message and number are joined with no separator, so ("count=", 3, tag) logs "count=3".
     */
    public static void logWarning(String message, int value, String tag) {
        Log.w(tag, new StringBuilder(message).append(value).toString());
    }

    public static String layoutStateName(int state) {
        // Maps 1, 2 and 3 to names; any other value, including 0, yields the four-letter string
        // "null", not a null reference.
        return state != 1 ? (state != 2 ? (state != 3 ? "null" : "Idle") : "LayingOut") : "Measuring";
    }

    public static String layoutBlockStateName(int state) {
        // Same mapping scheme as layoutStateName: 1, 2 and 3 have names, and every other value
        // returns the text "null".
        return state != 1 ? (state != 2 ? (state != 3 ? "null" : "NotUsed") : "InLayoutBlock") : "InMeasureBlock";
    }

    public static void setStyleSpan(int style, SpannableStringBuilder builder, int start, int end, int flags) {
        builder.setSpan(new StyleSpan(style), start, end, flags);
    }

    public static void setUnderlineSpan(SpannableStringBuilder builder, int start, int end, int flags) {
        builder.setSpan(new UnderlineSpan(), start, end, flags);
    }

    /**
     * Passes the tag and the joined prefix plus message to the logger.
     */
    public static void logInfo(String prefix, String message, p9_2 logger, String tag) {
        logger.b(tag, new StringBuilder(prefix).append(message).toString());
    }

    public static void addPair(String first, String second, ArrayList list) {
        list.add(new Pair(first, second));
    }

    /**
     * Appends the four values in order with no separators, so ("a", 1, "b", 2) adds "a1b2".
     */
    public static void appendAll(StringBuilder builder, String first, int second, String third, int fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static Lazy lazyFromLocator(int index) {
        return LazyKt.lazy(new LazyServiceLocator(index));
    }

    public static StringValue mergeStringValues(StringValue base, StringValue other) {
        // buildPartial returns the merged value without the builder's initialisation check; fields
        // set in other override those in base.
        return StringValue.newBuilder(base).mergeFrom(other).buildPartial();
    }

    public static int combineHash(String text, int seed, int multiplier) {
        // Integer arithmetic wraps on overflow. For example, text "a" (hash 97), seed 1 and
        // multiplier 31 give (97 + 1) * 31 = 3038.
        return (text.hashCode() + seed) * multiplier;
    }

    public static String appendHex(int value, StringBuilder builder) {
        // Writes the unsigned hex form, so 255 appends "ff" and -1 appends "ffffffff".
        builder.append(Integer.toHexString(value));
        return builder.toString();
    }

    public static String appendExceptionMessage(Exception exception, StringBuilder builder) {
        builder.append(exception.getMessage());
        return builder.toString();
    }

    public static String concatWithInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatTwo(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concatBuilder(String prefix, StringBuilder builder) {
        // The cast selects append(Object), which appends the builder's current toString text.
        return new StringBuilder(prefix).append((Object) builder).toString();
    }

    public static StringBuilder buildConcat(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static Iterator createEngineIterator() {
        try {
            // The container is created inside the try so that a construction failure surfaces as
            // ServiceConfigurationError with the original cause kept.
            return Arrays.asList(new HttpClientEngineContainer[] {new AndroidEngineContainer()}).iterator();
        } catch (Throwable cause) {
            throw new ServiceConfigurationError(cause.getMessage(), cause);
        }
    }

    public static String appendStringChar(StringBuilder builder, String text, char ch) {
        builder.append(text);
        builder.append(ch);
        return builder.toString();
    }

    /**
     * Same wrapping as createEngineIterator, for a single CoroutineExceptionHandler entry.
     */
    public static Iterator createAdapterIterator() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[] {new kotlinx.coroutines.android.AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable cause) {
            throw new ServiceConfigurationError(cause.getMessage(), cause);
        }
    }

    public static String appendThrowableMessage(Throwable throwable, StringBuilder builder) {
        builder.append(throwable.getMessage());
        return builder.toString();
    }

    public static String appendClassName(Object obj, StringBuilder builder) {
        // Appends Class.toString(), so a String argument adds "class java.lang.String" rather than
        // the bare name.
        builder.append(obj.getClass());
        return builder.toString();
    }

    public static String appendAndClose(StringBuilder builder, long value, char ch) {
        // For example, (builder, 42L, ')') appends "42)".
        builder.append(value);
        builder.append(ch);
        return builder.toString();
    }

    public static Lazy lazyFromIndex(int index) {
        // The provider runs at most once, on the first value access; later accesses return the
        // same result.
        return LazyKt.lazy(new IndexedProvider(index));
    }

    public static StringBuilder buildConcatLong(String prefix, int value, String middle, int second, String suffix) {
        return new StringBuilder(prefix).append(value).append(middle).append(second).append(suffix);
    }

    public static Iterator createServiceIterator() {
        try {
            // Uses the same wrapping as createEngineIterator, here for one main-dispatcher
            // factory.
            return Arrays.asList(new MainDispatcherFactory[] {new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
        } catch (Throwable cause) {
            throw new ServiceConfigurationError(cause.getMessage(), cause);
        }
    }

    public static String joinStrings(String first, String second, String third) {
        // A null argument is joined as the text "null" by string concatenation.
        return first + second + third;
    }
}
