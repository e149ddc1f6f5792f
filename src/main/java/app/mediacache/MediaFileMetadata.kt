package app.mediacache

import java.io.File
import java.util.Date
import kotlin.time.Duration

/**
 * What the cache knows of one cached media file: its MIME type (null or empty when unknown), size
 * in bytes, how often and when it was last served, and the ping time and quality its download
 * had. Kotlin, as callers name its arguments and copy it.
 */
data class MediaFileMetadata(
    val file: File,
    val contentType: String?,
    val size: Long,
    val usageCount: Long,
    val pingTime: Duration,
    val quality: Duration,
    val createdAt: Date,
    val lastUsed: Date,
)
