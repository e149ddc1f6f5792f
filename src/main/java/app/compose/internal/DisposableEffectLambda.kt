/*
 * Returns a new DisposeAction bound to the captured state and InteractionSource on every call, as
 * an effect setup function. Kinds 0 and 1 pass through unchanged, and any other value becomes 2,
 * so kind 7 yields a DisposeAction of kind 2.
 */
package app.compose.internal

import interaction.InteractionSource
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.DisposableEffectResult as EffectResult
import androidx.compose.runtime.DisposableEffectScope as EffectScope
import z0.j1_2 as MutableState

class DisposableEffectLambda : Lambda<EffectResult>, Function1<EffectScope, EffectResult> {
    @JvmField val kind: Int
    @JvmField val state: MutableState
    @JvmField val holder: InteractionSource

    constructor(state: MutableState, holder: InteractionSource, kind: Int) : super(1) {
        this.kind = kind
        this.state = state
        this.holder = holder
    }

    override fun invoke(scope: EffectScope): EffectResult {
        return when (kind) {
            0 -> {
                DisposeAction(state, holder, 0)
            }
            1 -> {
                DisposeAction(state, holder, 1)
            }
            else -> {
                DisposeAction(state, holder, 2)
            }
        }
    }
}
