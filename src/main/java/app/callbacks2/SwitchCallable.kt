/*
 * Wraps a no-argument action and picks by opcode how to run it: opcode 0 hands the action to
 * d_2.b, and any other opcode logs a message, runs the action and returns Unit.
 */
package app.callbacks2

import com.inmobi.media.d_2
import com.moloco.sdk.internal.MolocoLogger
import functions.Producer as Invokable0

class SwitchCallable(
    @JvmField val opcode: Int,
    @JvmField val action: Invokable0,
) : Invokable0 {
    override fun invoke(): Any? =
        when (opcode) {
            0 -> d_2.b(action)
            else -> {
                MolocoLogger.info(
                    "AdWebViewRenderer",
                    "Skip button shown callback triggered in MraidAdContainerScreen",
                )

                action.invoke()
                Unit
            }
        }
}
