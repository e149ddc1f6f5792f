/*
 * Groups one policy's score band, threshold and per-factor ValueRange scales.
 */
package app.mediacache

internal class EvictionPolicy(
    val scoreThreshold: Double,
    val minScore: Double,
    val maxScore: Double,
    val ageScale: ValueRange,
    val minFrequency: ValueRange,
    val maxImageSizeBytes: ValueRange,
    val maxVideoSizeBytes: ValueRange,
)
