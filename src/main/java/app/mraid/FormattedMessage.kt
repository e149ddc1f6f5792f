/*
 * Holds a format string and its arguments and runs String.format only when invoke is called. Every
 * selector value, whatever its number, takes the same formatting path, so the selector does not
 * change the result.
 */
package app.mraid

import kotlin.jvm.internal.Lambda

internal class FormattedMessage(
    private val selector: Int,
    private val format: String?,
    private val args: Array<Any?>
) : Lambda<Any?>(0), Function0<Any?> {
    fun formatMessage(): String {
        val index = selector
        val arr = args
        return when (index) {
            0 -> {
                // A null format becomes the empty string, which formats to an empty result
                // whatever the arguments are.
                val fmt = format ?: ""
                val copy = arr.copyOf(arr.size)
                String.format(fmt, *copy)
            }
            1 -> {
                val fmt = format ?: ""
                val copy = arr.copyOf(arr.size)
                String.format(fmt, *copy)
            }
            else -> {
                val fmt = format ?: ""
                val copy = arr.copyOf(arr.size)
                String.format(fmt, *copy)
            }
        }
    }

    override fun invoke(): Any? =
        when (selector) {
            0 -> formatMessage()
            1 -> formatMessage()
            else -> formatMessage()
        }
}
