/*
 * Passes layout coordinates to a callback read from BoundsObserverLocal: attached coordinates are
 * passed on, and detached ones are reported as null. The callback is re-read on each locals
 * update, so onPositioned reports to the latest one read.
 */
package app.compose.internal

import layout.LayoutCoordinates
import layout.PositionedModifier
import locals.LocalReadScope
import locals.ModifierLocalConsumer
import node.NodeCoordinator

class CoordinatesTracker : ModifierLocalConsumer, PositionedModifier {
    @JvmField var callback: Function1<LayoutCoordinates?, Unit>? = null
    @JvmField var coordinates: LayoutCoordinates? = null

    override fun onPositioned(coordinates: LayoutCoordinates) {
        this.coordinates = coordinates
        // The coordinates must be a NodeCoordinator, or the cast throws ClassCastException.
        if ((coordinates as NodeCoordinator).isAttached()) {
            val coordinates = this.coordinates
            if (coordinates != null && (coordinates as NodeCoordinator).isAttached()) {
                callback?.invoke(this.coordinates)
            }
        } else {
            callback?.invoke(null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onLocalsUpdated(scope: LocalReadScope) {
        val callback = scope.read(BoundsObserverLocal.KEY) as Function1<LayoutCoordinates?, Unit>?
        if (callback == null) {
            // When the local no longer supplies a callback, the old one receives null before it is
            // dropped; a new non-null callback replaces the old one without that notice.
            this.callback?.invoke(null)
        }
        this.callback = callback
    }
}
