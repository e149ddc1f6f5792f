package diagnostics

import android.util.Log
import logging.Logger

/**
 * Logs a debug line under the logger's tag. Kotlin, as callers call it as an extension. The line
 * is written only when the tag is loggable at DEBUG, unless force is true.
 */
fun Logger.logDebug(message: String, force: Boolean) {
    if (force) Log.d(tag, message) else debug(message)
}
