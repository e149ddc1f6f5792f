package app.mediacache

import java.io.File
import java.io.FileFilter

/**
 * Directories without an extension also pass, because only the name is checked.
 */
internal class MediaFileFilter(
    private val manager: MediaFileCacheManager,
) : FileFilter {
    // Media files are stored without an extension
    override fun accept(
        file: File,
    ) = file.extension.isBlank()
}
