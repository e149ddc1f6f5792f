/*
 * Returns a lambda building a file log line: kind 0 is removal, others tracking.
 */
package app.mediacache

import java.io.File

internal fun FileActionMessage(
    file: File,
    kind: Int,
) = {
    when(kind) {
        0 -> "Remove from cache: ${file.name}"
        else -> "Track usage for ${file.name}"
    }
}
