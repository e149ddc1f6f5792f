/*
 * Exposes an optional byte source and fixed metadata as a response body, and requires the given
 * file to be a directory, though it keeps no reference to that file. Closing marks the body closed
 * and quietly closes the source. After that, source fails, and both synchronized methods keep a
 * close from interleaving with a read.
 */
package app.images

import okio.BufferedSource as ByteSource
import app.util.closeQuietly
import java.io.File
import y7.e_2 as SourceMetadata

class DiskImageCache(
    storage: ByteSource?,
    file: File,
    policy: SourceMetadata,
) : ResponseBodyBase() {

    init {
        if (!file.isDirectory) {
            throw IllegalArgumentException("cacheDirectory must be a directory.")
        }
    }

    private val storage: ByteSource? = storage
    private val policy: SourceMetadata = policy
    private var closed = false

    @Synchronized
    override fun close() {
        closed = true
        this.storage?.let { closeQuietly(it) }
    }

    override fun metadata(): SourceMetadata = policy

    @Synchronized
    override fun source(): ByteSource {
        check(!closed) { "closed" }
        return storage ?: throw NullPointerException()
    }
}
