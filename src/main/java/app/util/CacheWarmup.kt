package app.util

import app.runner.ServiceLocator

suspend fun WebBridge.cacheWarmup(): Any? {
    val store = analyticsStore
    // Runs the load on the locator's async runner and suspends here until it finishes.
    val deferred = ServiceLocator.get().runAsync { store.load(10) }
    return deferred.await()
}
