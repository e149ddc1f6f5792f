/*
 * Handles its argument in a way picked by kind, as a one-argument function: kind 0 reacts to an
 * Offset, kind 1 to a key event, and every other kind consumes the argument and then throws. For
 * kind 0, handler is a State holding a Function0; for kind 1 it is the Function0 itself, so the
 * two kinds need different handler objects. Kinds 0 and 1 act only when consume is true, which the
 * two-argument constructor never sets.
 */
package app.compose.internal

import geometry.Offset
import input.KeyEventWrapper
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import z0.j1_2 as State
import support.Utils

class KeyEventHandler : Lambda<Any?>, Function1<Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val handler: Any?
    @JvmField val consume: Boolean

    constructor(handler: Any?, kind: Int) : super(1) {
        this.kind = kind
        this.handler = handler
        this.consume = false
    }

    constructor(consume: Boolean, handler: Any?, kind: Int) : super(1) {
        this.kind = kind
        this.consume = consume
        this.handler = handler
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val position = (p1 as Offset).packedValue
                // The function is read from the State at call time, so the most recently stored
                // one runs; the result is Unit either way.
                if (consume) {
                    ((handler as State).value as Function0<*>).invoke()
                }
                Unit
            }
            1 -> {
                val event = (p1 as KeyEventWrapper).nativeEvent
                var handled = false
                if (consume) {
                    val action = event.action
                    // event.action 0 maps to 2, 1 maps to 1, and anything else maps to 0; only 1
                    // goes on to the key check.
                    val nativeAction = when (action) {
                        0 -> 2
                        1 -> 1
                        else -> 0
                    }
                    if (nativeAction == 1) {
                        val keyCode = event.keyCode
                        val key = kotlin.jvm.internal.k_2.a(keyCode)
                        // The native key code sits in the upper 32 bits: DPAD center, Enter, numpad Enter.
                        when ((key shr 32).toInt()) {
                            // Example: a key value holding 66 in its upper half runs the handler
                            // and returns true. Any other key or action, or a false consume,
                            // returns false.
                            23, 66, 160 -> {
                                (handler as Function0<*>).invoke()
                                handled = true
                            }
                            else -> {}
                        }
                    }
                }
                handled
            }
            2 -> {
                // For kind 2, kind 3 and any other value, the argument goes to Utils.consume and
                // then fail throws, so invoke never returns normally for these kinds.
                Utils.consume(p1)
                fail()
            }
            3 -> {
                Utils.consume(p1)
                fail()
            }
            else -> {
                Utils.consume(p1)
                fail()
            }
        }
    }

    /**
     * Given null, checkNotNullParameter throws NullPointerException with a message naming the
     * receiver text, and the explicit throw after it satisfies the Nothing return type. Kinds 2 to
     * 4 share one receiver text; every other kind uses the other.
     */
    fun fail(): Nothing {
        when (kind) {
            2 -> {
                Intrinsics.checkNotNullParameter(null, "\$this\$\$receiver")
                throw NullPointerException()
            }
            3 -> {
                Intrinsics.checkNotNullParameter(null, "\$this\$\$receiver")
                throw NullPointerException()
            }
            4 -> {
                Intrinsics.checkNotNullParameter(null, "\$this\$\$receiver")
                throw NullPointerException()
            }
            else -> {
                Intrinsics.checkNotNullParameter(null, "\$this\$null")
                throw NullPointerException()
            }

        }
    }
}
