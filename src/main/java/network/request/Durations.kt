@file:JvmName("Durations")

package network.request

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * The duration of millis milliseconds, or null for a negative count (a time not measured yet).
 * Kotlin, as Java cannot make a Duration.
 */
fun ofMillis(millis: Long): Duration? = if (millis < 0) null else millis.milliseconds
