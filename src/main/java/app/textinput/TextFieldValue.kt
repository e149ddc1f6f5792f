/*
 * Holds immutable text-field state: styled text, a packed selection range and an optional packed
 * composition range. Both ranges are clamped into the text's bounds during construction. Equality
 * covers all three parts, and loading the class registers the saver and restorer pair with
 * SaverFactory.
 */
package app.textinput

import app.enums.EnumStrings
import app.text.layout.PackedRange
import app.text.layout.StyledText
import io.bidmachine.h1_2
import range.Ranges
import state.SaverFactory

class TextFieldValue(
    val text: StyledText,
    selectionRange: Long,
    compositionRange: PackedRange?
) {
    val selection: Long
    val composition: PackedRange?

    init {
        val textString = text.text
        val length = textString.length
        // Ranges are packed as start in the high 32 bits and end in the low 32 bits
        val start = (selectionRange shr 32).toInt()
        // Each end is clamped into 0..length. Example: with length 5, a range packed from start 2
        // and end 9 becomes 2 and 5 and is repacked, while an in-range value keeps its original
        // Long. A start above the end is not reordered.
        val clampedStart = start.coerceIn(0, length)
        val end = (selectionRange and 0xFFFFFFFFL).toInt()
        val clampedEnd = end.coerceIn(0, length)
        selection = if (clampedStart != start || clampedEnd != end) Ranges.pack(clampedStart, clampedEnd) else selectionRange
        // The composition is clamped by the same rule and rewrapped in a new PackedRange. A null
        // composition stays null.
        composition = if (compositionRange != null) {
            val compositionLength = textString.length
            val packed = compositionRange.packed
            val compositionStart = (packed shr 32).toInt()
            val clampedCompositionStart = compositionStart.coerceIn(0, compositionLength)
            val compositionEnd = (packed and 0xFFFFFFFFL).toInt()
            val clampedCompositionEnd = compositionEnd.coerceIn(0, compositionLength)
            val clamped = if (clampedCompositionStart != compositionStart || clampedCompositionEnd != compositionEnd) {
                Ranges.pack(clampedCompositionStart, clampedCompositionEnd)
            } else {
                packed
            }
            PackedRange(clamped)
        } else {
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TextFieldValue) {
            return false
        }
        return if (this.selection != other.selection || this.composition != other.composition || this.text != other.text) {
            false
        } else true
    }

    override fun hashCode(): Int {
        // The text hash times 31 and the selection feed hashStep. The composition then adds the
        // hash of its packed Long, or 0 when it is null.
        val textHash = text.hashCode() * 31
        val hashCode = EnumStrings.hashStep(selection, textHash, 31)
        val range = composition
        return hashCode + (if (range != null) range.packed.hashCode() else 0)
    }

    override fun toString(): String {
        return "TextFieldValue(text='" + text + "', selection=" + PackedRange.describe(this.selection) + ", composition=" + this.composition + ")"
    }

    companion object {
        init {
            SaverFactory.create(TextFieldValueSaver.SAVER, TextFieldValueRestorer.LIST_TO_VALUE)
        }
    }
}
