package app.mediacache

import android.util.Log

/**
 * The media file cache's log: each message is made by its lambda and written to logcat at DEBUG
 * under the tag given. Kotlin, as callers name its arguments.
 */
object CacheLogger {
    fun log(tag: String, message: () -> String) {
        Log.d(tag, message())
    }
}
