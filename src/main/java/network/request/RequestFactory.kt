package network.request

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.nio.file.Files
import java.nio.file.StandardCopyOption

/**
 * Saves a response body as mediaFile and gives that file. The body is written to a temporary file
 * in tempDir first, which then takes mediaFile's place, so mediaFile never holds part of a body; a
 * failed write leaves nothing behind. The context is not needed, as the caller names both places.
 * Kotlin, as callers name its arguments.
 */
class RequestFactory(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val mediaFile: File,
    private val tempDir: File,
) : ResponseParser {

    override fun parse(connection: HttpURLConnection): Any {
        tempDir.mkdirs()
        val temp = File.createTempFile("download", ".tmp", tempDir)
        try {
            connection.inputStream.use { input -> temp.outputStream().use { input.copyTo(it) } }
            mediaFile.absoluteFile.parentFile?.mkdirs()
            Files.move(temp.toPath(), mediaFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
            return mediaFile
        } finally {
            temp.delete()
        }
    }
}
