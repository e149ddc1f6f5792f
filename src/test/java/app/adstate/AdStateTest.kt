/*
 * Checks the ManagedAdState lifecycle: its setters return whether they changed anything, observers
 * hear one event per reported change, and destroy cancels the coroutine scope the state hands out.
 * Dispatchers.Unconfined starts launched work right away in the caller, so events are recorded in
 * order without waiting.
 */
package app.adstate

import concurrency.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdStateTest {

    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined)
    private val events = mutableListOf<Int>()
    /**
     * Keeps only the event code, so the assertions check the order and count of events.
     */
    private val recorder = AdStateObserver { _, event -> events.add(event) }

    @Test
    fun flagsNotifyOnChangeAndDestroyCancelsTheScope() {
        val state = ManagedAdState("interstitial", dispatchers)
        state.addObserver(recorder)
        // A coroutine that suspends until cancelled, used to show that destroy cancels work
        // running in the scope.
        val work = state.scope.launch { kotlinx.coroutines.awaitCancellation() }

        assertTrue(state.startLoading())
        // A second startLoading returns false and sends no second loading event.
        assertFalse(state.startLoading())
        assertTrue(state.setActive(true))
        // Only the first activation is told; later ones still set ready.
        assertFalse(state.setActive(false))
        // The unreported setActive(false) still leaves the state not ready.
        assertFalse(state.isReady())
        // Muting to the current value, false, is no change and sends nothing; only the switch to
        // true reports EVENT_MUTED.
        assertFalse(state.setMuted(false))
        assertTrue(state.setMuted(true))
        assertTrue(state.markCompleted())
        assertFalse(state.markCompleted())
        // Set active again so the checks below show that destroy itself clears readiness and
        // muting.
        state.setActive(true)
        state.destroy()

        assertEquals(listOf(AdState.EVENT_LOADING, AdState.EVENT_ACTIVATED, AdState.EVENT_MUTED,
                AdState.EVENT_COMPLETED, AdState.EVENT_DESTROYED), events)
        assertTrue(work.isCancelled)
        assertFalse(state.scope.isActive)
        assertFalse(state.isReady())
        assertFalse(state.muted.get())
    }

    @Test
    fun destroyedStateTakesNoObserversAndGivesACancelledScope() {
        val state = ManagedAdState("banner", dispatchers)
        val other = ManagedAdState("other", dispatchers)
        val otherScope = other.scope
        state.destroy()

        state.addObserver(recorder)
        // After destroy, neither this observer nor startLoading produces an event.
        state.startLoading()
        // Another state's destroy, told to this scope, leaves it running.
        otherScope.onEvent(state, AdState.EVENT_DESTROYED)

        assertEquals(emptyList<Int>(), events)
        assertFalse(state.scope.isActive)
        assertTrue(otherScope.isActive)
    }

    @Test
    fun destroyReachesObserversAddedAfterTheScope() {
        val state = ManagedAdState("rewarded", dispatchers)
        val scope = state.scope
        // The observer is added after the scope was taken, and destroy still reaches it.
        state.addObserver(recorder)

        state.destroy()

        assertEquals(listOf(AdState.EVENT_DESTROYED), events)
        assertFalse(scope.isActive)
    }
}
