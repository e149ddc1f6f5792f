/*
 * Runs cacheWarmup, cancelling it with TimeoutCancellationException if it takes over 5000 ms.
 */
package app.util

import kotlinx.coroutines.withTimeout

suspend fun WebBridge.delayedWarmup() = withTimeout(5000) { cacheWarmup() }
