@file:JvmName("Closeables")

package app.util

import java.io.Closeable

/** Closes [closeable], ignoring a checked exception; a RuntimeException still goes up. */
fun closeQuietly(closeable: Closeable) {
    try {
        closeable.close()
    } catch (e: RuntimeException) {
        throw e
    } catch (_: Exception) {
    }
}
