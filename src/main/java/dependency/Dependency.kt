/*
 * Dependency pairs a coroutine Mutex with an optional, mutable Subscriber, and only code in the
 * same module can construct it. Equality and hash use both fields, so setting subscriber changes
 * the hash of an object already stored in a hash-based collection.
 */
package dependency

import app.core2.Subscriber
import kotlinx.coroutines.sync.Mutex as DefaultMutex
import kotlinx.coroutines.sync.Mutex

class Dependency internal constructor(mutex: DefaultMutex) {
    internal val mutex: Mutex = mutex
    var subscriber: Subscriber? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dependency) return false

        if (mutex != other.mutex) return false
        if (subscriber != other.subscriber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mutex.hashCode()
        // The hash is 31 times the mutex hash, plus the subscriber's hash or 0 when the subscriber
        // is null.
        result = 31 * result + (subscriber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Dependency(mutex=$mutex, subscriber=$subscriber)"
    }
}
