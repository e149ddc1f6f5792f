/*
 * Queues input-method commands in an unbounded channel and applies them to the system input method
 * from a suspend loop tied to one view. Commands that arrive together are folded into at most one
 * restart and one show-or-hide decision before any call is made. Everything queued while the view
 * lacks focus is thrown away.
 */
package app.textinput

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.text.layout.PackedRange
import app.text.layout.StyledText
import kotlinx.coroutines.channels.Channel
import lambdas.MultiLambda
import kotlin.LazyThreadSafetyMode as SyncMode
import zg.z1_2

class TextInputSession(val view: View) : InputService {
    val imeHelper = ImeHelper(view.context)

    val stateFlow: Channel<InputCommand>

    init {
        TextFieldValue(StyledText("", null, 6), PackedRange.defaultRange, null)
        lazy(SyncMode.NONE, MultiLambda(this, 15))
        // With UNLIMITED capacity, senders never suspend; commands wait until collectInputState
        // reads them.
        stateFlow = Channel(Channel.UNLIMITED)
    }

    /**
     * Takes each command from the channel, merges it with any commands already queued and
     * applies the result to the input method while the view is focused.
     */
    suspend fun collectInputState() {
        val iterator = stateFlow.iterator()
        while (iterator.hasNext()) {
            var command: InputCommand? = iterator.next()
            // Focus is checked once per batch, when the batch's first command arrives.
            if (view.isFocused) {
                var restartInput: Boolean? = null
                var showKeyboard: Boolean? = null
                while (command != null) {
                    val ordinal = command.ordinal
                    // Ordinal 0 asks for a restart and the keyboard, and ordinal 1 sets both to
                    // false. Ordinals 2 and 3 set the keyboard choice, true only for ShowKeyboard,
                    // unless an earlier 1 in the batch set restartInput to false. Example: 1 then
                    // ShowKeyboard leaves showKeyboard false, so the keyboard is hidden.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if ((ordinal == 2 || ordinal == 3) && restartInput != false) {
                                showKeyboard = command == InputCommand.ShowKeyboard
                            }
                        } else {
                            restartInput = false
                            showKeyboard = false
                        }
                    } else {
                        restartInput = true
                        showKeyboard = true
                    }
                    command = stateFlow.tryReceive().getOrNull()
                }
                // A true restart runs before the keyboard call. A false one, set by ordinal 1,
                // still restarts, but after the keyboard call. A null restartInput makes no
                // restart call.
                if (restartInput == true) {
                    (imeHelper.manager.value as InputMethodManager).restartInput(view)
                }
                val show = showKeyboard
                if (show != null) {
                    if (show) {
                        (imeHelper.manager.value as InputMethodManager).showSoftInput(view, 0)
                    } else {
                        (imeHelper.manager.value as InputMethodManager).hideSoftInputFromWindow(
                            view.windowToken,
                            0
                        )
                    }
                }
                if (restartInput == false) {
                    (imeHelper.manager.value as InputMethodManager).restartInput(view)
                }
            } else {
                // Drop everything queued while the view is not focused
                while (stateFlow.tryReceive().isSuccess) {
                }
            }
        }
    }
}
