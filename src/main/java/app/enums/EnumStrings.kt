/*
 * Maps small integer codes, starting at 1, to names, MIME types and indexes, and gathers stateless
 * helpers that concatenate strings, send built messages to Reporter or Output, and submit
 * TaskCommand objects to Dispatcher. The lookups differ in how they treat unknown codes:
 * valueTypeName, adEventName, mediaTypeName and resultStatusName return the text "null", while
 * checkedCode, zeroBasedIndex, MimeType, modeName, viewScopeName and areaName throw
 * NullPointerException.
 */
package app.enums

import android.view.View

import app.dispatch.Dispatcher
import app.entries.IntEntry
import app.output.Output
import app.report.Reporter
import app.tasks.TaskCommand
import app.tasks.TaskTarget

import com.alibaba.fastjson2.t_2

import java.util.Locale

import kotlin.jvm.internal.k_2

object EnumStrings {
    /**
     * An unknown code such as 0 or 5 yields the four-letter string "null", not a null reference,
     * so callers cannot tell it apart by a null check.
     */
    fun valueTypeName(value: Int): String = when (value) {
        1 -> "BOOLEAN"
        2 -> "INTEGER"
        3 -> "STRING"
        4 -> "DOUBLE"
        else -> "null"
    }

    fun adEventName(value: Int): String = when (value) {
        1 -> "LoadingStarted"
        2 -> "Loaded"
        3 -> "FailedToLoad"
        4 -> "ShowInitiated"
        5 -> "ViewabilityShow"
        6 -> "Shown"
        7 -> "FailedToShow"
        8 -> "Clicked"
        9 -> "Appeared"
        10 -> "Disappeared"
        11 -> "Finished"
        12 -> "Expired"
        13 -> "Destroyed"
        else -> "null"
    }

    fun mediaTypeName(value: Int): String = when (value) {
        1 -> "IMAGE_GIF"
        2 -> "IMAGE_PNG"
        3 -> "IMAGE_JPG"
        4 -> "VIDEO_WEBM"
        5 -> "VIDEO_MP4"
        6 -> "TEXT"
        7 -> "IMAGE"
        8 -> "AUDIO"
        9 -> "VIDEO"
        10 -> "FILE"
        else -> "null"
    }

    fun resultStatusName(value: Int): String = when (value) {
        1 -> "OK"
        2 -> "TRANSIENT_ERROR"
        3 -> "FATAL_ERROR"
        4 -> "INVALID_PAYLOAD"
        else -> "null"
    }

    /**
     * Returns 1 to 4 unchanged and throws for anything else, so it serves as a range check on a
     * status-style code.
     */
    fun checkedCode(value: Int): Int = when (value) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        else -> throw NullPointerException()
    }

    /**
     * Shifts the 1-based codes 1 to 5 down by one, for example 3 becomes 2L; 0 and values above 5
     * throw.
     */
    fun zeroBasedIndex(value: Int): Long = when (value) {
        1 -> 0L
        2 -> 1L
        3 -> 2L
        4 -> 3L
        5 -> 4L
        else -> throw NullPointerException()
    }

    /**
     * Uses the same numbering as mediaTypeName, so code 3 is IMAGE_JPG there and image/jpeg here,
     * and 10 maps to the wildcard type.
     */
    fun MimeType(value: Int): String = when (value) {
        1 -> "image/gif"
        2 -> "image/png"
        3 -> "image/jpeg"
        4 -> "video/webm"
        5 -> "video/mp4"
        6 -> "text/plain"
        7 -> "image/*"
        8 -> "audio/*"
        9 -> "video/*"
        10 -> "*/*"
        else -> throw NullPointerException()
    }

    fun modeName(value: Int): String = when (value) {
        1 -> "BASE"
        2 -> "REALTIME"
        else -> throw NullPointerException()
    }

    /**
     * Example: (5 + 4 - 2) % 4 = 3. Kotlin's % keeps the sign of the left side, so (1 + 0 - 3) % 4
     * gives -2, and a modulus of 0 throws ArithmeticException.
     */
    fun addSubtractMod(first: Int, second: Int, subtrahend: Int, modulus: Int): Int =
        (first + second - subtrahend) % modulus

    /**
     * Long.hashCode folds the high and low 32 bits together with xor, so value 5 gives 5; with
     * offset 1 and factor 31 the result is (5 + 1) * 31 = 186, and large products wrap around
     * silently.
     */
    @JvmStatic
    fun hashStep(value: Long, offset: Int, factor: Int): Int = (value.hashCode() + offset) * factor

    /**
     * Example: "abc" with 1 and 2 gives 3 + 1 + 2 = 6.
     */
    fun lengthPlus(text: String, first: Int, second: Int): Int = text.length + first + second

    fun joinWithInt(prefix: String, value: Int, suffix: String): String =
        StringBuilder(prefix).append(value).append(suffix).toString()

    fun joinWithTwoInts(prefix: String, first: Int, middle: String, second: Int): String =
        StringBuilder(prefix).append(first).append(middle).append(second).toString()

    fun joinAndConvert(first: String, second: String, third: String, target: t_2): String =
        target.Z(StringBuilder(first).append(second).append(third).toString())

    fun joinWithBoolean(prefix: String, value: Boolean): String =
        StringBuilder(prefix).append(value).toString()

    /**
     * Appends to the caller's builder, so the returned string also contains whatever the builder
     * already held, and the builder stays changed afterwards.
     */
    fun appendAndBuild(builder: StringBuilder, prefix: String, value: Int, suffix: String): String {
        builder.append(prefix)
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    fun lowercaseIn(
        locale: Locale,
        localeExpression: String,
        text: String,
        targetLocale: Locale,
        resultExpression: String,
    ): String = text.lowercase(targetLocale)

    fun builderOf(text: String): StringBuilder = StringBuilder().append(text)

    fun builderWithLong(prefix: String, value: Long, suffix: String): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    fun applyToAll(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        k_2.a(first)
        k_2.a(second)
        k_2.a(third)
        k_2.a(fourth)
        k_2.a(fifth)
    }

    /**
     * Boxes the value in an IntEntry before appending it to the caller's list.
     */
    fun addEntry(value: Int, list: MutableList<Any?>) {
        list.add(IntEntry(value))
    }

    // Any non-null view cannot be cast to the expected type.
    fun failCastIfPresent(view: View?) {
        if (view != null) {
            throw ClassCastException()
        }
    }

    /**
     * Throws regardless of the argument, including null.
     */
    fun failCast(value: Any?) {
        throw ClassCastException()
    }

    /**
     * The tag goes to Reporter as the first argument and prefix followed by value as the message.
     */
    fun reportWithInt(prefix: String, value: Int, tag: String) {
        Reporter.report(tag, StringBuilder(prefix).append(value).toString())
    }

    fun writeWithString(prefix: String, value: String, tag: String) {
        Output.write(tag, StringBuilder(prefix).append(value).toString())
    }

    fun appendThree(builder: StringBuilder, first: String, second: String, third: String) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
    }

    fun submitCommand(target: TaskTarget, code: Int) {
        Dispatcher.submit(TaskCommand(target, code))
    }

    fun reportWithString(prefix: String, value: String, tag: String) {
        Reporter.report(tag, StringBuilder(prefix).append(value).toString())
    }

    /**
     * Codes outside 1 to 3 throw NullPointerException, as areaName below does.
     */
    fun viewScopeName(value: Int): String = when (value) {
        1 -> "VIEW_SIBLINGS"
        2 -> "ALL_VIEWS"
        3 -> "WINDOWS"
        else -> throw NullPointerException()
    }

    fun areaName(value: Int): String = when (value) {
        1 -> "PARENT_VIEW"
        2 -> "SCREEN"
        3 -> "SAFE_AREA"
        else -> throw NullPointerException()
    }
}
