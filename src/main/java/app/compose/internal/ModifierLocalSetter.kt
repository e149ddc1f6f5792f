package app.compose.internal

import gestures.ScrollableLocal
import locals.LocalReadScope
import locals.ModifierLocalConsumer
import runtime.MutableState

class ModifierLocalSetter(
    @JvmField val combined: MutableState,
) : ModifierLocalConsumer {
    /**
     * The state is overwritten on every update with whatever the local holds.
     */
    override fun onLocalsUpdated(scope: LocalReadScope) {
        val value = scope.read(ScrollableLocal.KEY)
        combined.value = value
    }
}
