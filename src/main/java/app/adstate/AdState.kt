/*
 * Tracks an ad's lifecycle as atomic flags and reports transitions to observers as integer event
 * codes. Transition methods flip their flag with compareAndSet and fire an event only from the
 * call that wins the flip, returning whether it did. destroy resets every flag, sends
 * EVENT_DESTROYED to the registered observers, then drops them, and addObserver refuses new ones
 * afterwards.
 */
package app.adstate

import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger

open class AdState(parent: String) {

    val logger = Logger("DefaultAdState ($parent)")

    val ready = AtomicBoolean(false)
    val loading = AtomicBoolean(false)
    val loaded = AtomicBoolean(false)
    val destroyed = AtomicBoolean(false)

    val activated = AtomicBoolean(false)
    val interrupted = AtomicBoolean(false)
    val completed = AtomicBoolean(false)
    val clicked = AtomicBoolean(false)
    val skipped = AtomicBoolean(false)
    val rewarded = AtomicBoolean(false)
    val muted = AtomicBoolean(false)
    val closed = AtomicBoolean(false)
    val expired = AtomicBoolean(false)

    /**
     * Insertion-ordered and duplicate-free, so the AdStateLogger added in init hears each event
     * before any observer added later.
     */
    val observers = LinkedHashSet<AdStateObserver>()

    init {
        addObserver(AdStateLogger(this))
    }

    fun notifyObservers(event: Int) {
        synchronized(observers) {
            // A copy, since an observer may remove itself (the scope does, on destroy).
            for (observer in observers.toList()) {
                observer.onEvent(this, event)
            }
        }
    }

    fun addObserver(observer: AdStateObserver) {
        if (destroyed.get()) return
        synchronized(observers) {
            observers.add(observer)
        }
    }

    /**
     * A destroyed state reports not ready even if ready is true.
     */
    fun isReady(): Boolean = ready.get() && !destroyed.get()

    /**
     * Only the call that flips activated from false to true can notify: ACTIVATED or INACTIVATED
     * by the argument, and nothing once destroyed. Later calls only update ready and clear
     * loading.
     */
    fun setActive(active: Boolean): Boolean {
        loading.set(false)
        ready.set(active)
        val changed = activated.compareAndSet(false, true)
        val activeChanged = changed && !destroyed.get()
        if (activeChanged) notifyObservers(if (active) AdState.EVENT_ACTIVATED else AdState.EVENT_INACTIVATED)
        return activeChanged
    }

    fun startLoading(): Boolean {
        // Returns true only for the first call after creation, setActive or destroy, because only
        // those clear loading.
        val loading = loading.compareAndSet(false, true)
        if (loading) notifyObservers(AdState.EVENT_LOADING)
        return loading
    }

    fun setMuted(isMuted: Boolean): Boolean {
        // The expected value is the opposite of the request, so setMuted(true) on an unmuted state
        // notifies MUTED and returns true, while a repeat returns false with no event.
        val changed = muted.compareAndSet(!isMuted, isMuted)
        if (changed) notifyObservers(if (isMuted) AdState.EVENT_MUTED else AdState.EVENT_UNMUTED)
        return changed
    }

    fun destroy() {
        destroyed.set(true)
        ready.set(false)
        loading.set(false)
        loaded.set(false)
        activated.set(false)
        interrupted.set(false)
        completed.set(false)
        clicked.set(false)
        skipped.set(false)
        rewarded.set(false)
        muted.set(false)
        closed.set(false)
        expired.set(false)
        // Observers hear the event before the set is cleared, so a second destroy finds it empty
        // and notifies no one.
        notifyObservers(AdState.EVENT_DESTROYED)
        synchronized(observers) {
            observers.clear()
        }
    }

    fun markCompleted(): Boolean {
        val didMark = completed.compareAndSet(false, true)
        if (didMark) notifyObservers(AdState.EVENT_COMPLETED)
        return didMark
    }

    // Event codes passed to observers
    companion object {
        const val EVENT_LOADING = 1
        const val EVENT_ACTIVATED = 2
        const val EVENT_INACTIVATED = 3
        const val EVENT_COMPLETED = 6
        const val EVENT_MUTED = 9
        const val EVENT_UNMUTED = 10
        const val EVENT_DESTROYED = 13
    }
}
