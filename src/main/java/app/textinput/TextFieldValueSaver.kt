/*
 * Two-argument lambda that saves a TextFieldValue as a list holding its saved text and then its
 * saved selection, the order TextFieldValueRestorer reads back. The composition is left out.
 */
package app.textinput

import app.text.layout.PackedRange
import app.text.layout.TextSavers
import kotlin.jvm.internal.Lambda
import state.StateSaver
import state.StateScope
import zg.z1_2

class TextFieldValueSaver(arity: Int) : Lambda<Any?>(arity), (StateScope, TextFieldValue) -> Any? {
    override fun invoke(scope: StateScope, value: TextFieldValue): Any? {
        val textSaver: StateSaver = TextSavers.styledTextSaver
        return listOf(
            *arrayOf<Any?>(
                TextSavers.save(value.text, textSaver, scope),
                TextSavers.save(PackedRange(value.selection), TextSavers.rangeSaver, scope)
            )
        )
    }

    companion object {
        @JvmField
        val SAVER = TextFieldValueSaver(2)
    }
}
