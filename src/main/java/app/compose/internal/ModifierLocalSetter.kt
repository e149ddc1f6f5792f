/*
 * Copies the value read from ScrollableLocal.KEY into the combined state on every locals update,
 * null included.
 */
package app.compose.internal

import gestures.ScrollableLocal
import locals.LocalReadScope
import locals.ModifierLocalConsumer
import z0.j1_2 as MutableState

class ModifierLocalSetter(
    @JvmField val combined: MutableState,
) : ModifierLocalConsumer {
    override fun onLocalsUpdated(scope: LocalReadScope) {
        val value = scope.read(ScrollableLocal.KEY)
        combined.value = value
    }
}
