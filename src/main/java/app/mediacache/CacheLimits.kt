/*
 * Holds two ValueRange limits, named for ping time and file size.
 */
package app.mediacache

class CacheLimits(
    val maxPingTimeMs: ValueRange,
    val maxFileSizeBytes: ValueRange,
)
