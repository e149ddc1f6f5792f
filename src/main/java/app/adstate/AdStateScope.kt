/*
 * Ties a coroutine scope's lifetime to an AdState by watching that state for EVENT_DESTROYED.
 */
package app.adstate

import concurrency.CoroutineDispatchers
import io.ktor.utils.io.v0_2
import kotlinx.coroutines.CoroutineScope

// Coroutine scope bound to an ad state; it is cancelled once the state is destroyed.
class AdStateScope(adState: ManagedAdState, dispatchers: CoroutineDispatchers) : CoroutineScope, AdStateObserver {

    private val adState: AdState = adState

    override val coroutineContext = v0_2.l().plus(dispatchers.dispatcher())

    init {
        // An already destroyed state sends no further DESTROYED event and addObserver would ignore
        // this scope, so v0_2.H is called right away.
        if (adState.destroyed.get()) {
            v0_2.H(this, null)
        } else {
            adState.addObserver(this)
        }
    }

    override fun onEvent(source: AdState, event: Int) {
        // Removing itself mid-notification works because notifyObservers iterates a copy, and this
        // thread already holds that lock, so it re-enters it.
        if (event == AdState.EVENT_DESTROYED && adState == source) {
            v0_2.H(this, null)
            synchronized(source.observers) {
                source.observers.remove(this)
            }
        }
    }
}
