/*
 * Describes a remote media candidate: an omitted size defaults to Long.MAX_VALUE, and other fields
 * to zero or empty.
 */
package app.mediacache

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class RemoteMediaFileInfo(
    val url: String,
    val pingTime: Duration = 0.toDuration(DurationUnit.MILLISECONDS),
    val contentType: String = "",
    val size: Long = Long.MAX_VALUE,
    val score: Double = 0.0
)
