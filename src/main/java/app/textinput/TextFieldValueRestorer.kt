/*
 * One-argument lambda whose variant picks the job. Variant 0 rebuilds a TextFieldValue from the
 * two-element list that TextFieldValueSaver produces; variants 1 and 2 only check the argument's
 * type and return Unit.
 */
package app.textinput

import app.text.layout.PackedRange
import app.text.layout.StyledText
import app.text.layout.TextSavers
import kotlin.jvm.internal.Lambda
import state.StateSaver

class TextFieldValueRestorer(
    val variant: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val unit = Unit
        return when (variant) {
            0 -> {
                val list = value as List<*>
                // Index 0 is the saved text and index 1 the saved selection, matching the saver's
                // order. A missing or false entry ends in a NullPointerException from !!, so both
                // entries must be present.
                val rawText = list[0]
                val textSaver: StateSaver = TextSavers.styledTextSaver
                // A saved value of false or null restores to null
                val text = (if (rawText == false || rawText == null) {
                    null
                } else {
                    textSaver.restore.invoke(rawText) as StyledText?
                })!!
                val rawRange = list[1]
                val rangeSaver: StateSaver = TextSavers.rangeSaver
                val range = (if (rawRange == false || rawRange == null) {
                    null
                } else {
                    rangeSaver.restore.invoke(rawRange) as PackedRange?
                })!!
                // No composition is saved, so a restored value never has one. The selection is
                // clamped again against the restored text.
                TextFieldValue(text, range.packed, null)
            }
            1 -> {
                // An argument of the wrong type throws ClassCastException; otherwise nothing
                // happens.
                value as List<*>
                unit
            }
            else -> {
                value as InputAction
                unit
            }
        }
    }

    companion object {
        @JvmField
        val LIST_TO_VALUE = TextFieldValueRestorer(0)

        @JvmField
        val LIST_NOOP = TextFieldValueRestorer(1)

        @JvmField
        val ANY_NOOP = TextFieldValueRestorer(2)
    }
}
