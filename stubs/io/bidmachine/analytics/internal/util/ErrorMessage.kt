// Stand-in for BidMachine analytics' error message helper (an ad SDK that cannot be had here).
// Kotlin, as callers import it as an extension.
package io.bidmachine.analytics.internal.util

/** The throwable's message, or its class name when it has none. */
fun Throwable.errorMessage(): String = message ?: javaClass.name
