package app.content

import kotlin.text.toByteArray
import io.ktor.http.ContentType
import io.ktor.http.charset as parseCharset

/**
 * Text [Content] of the given [contentType]. The text is encoded with the charset of the
 * [contentType], or with UTF-8 if the [contentType] doesn't define one.
 */
class TextContent(
    private val text: String,
    private val contentType: ContentType
) : Content() {

    /**
     * Encoded once, so the length always matches the bytes; "é" counts as 2 bytes in UTF-8.
     */
    private val bytes = text.toByteArray(contentType.parseCharset() ?: Charsets.UTF_8)

    override fun getContentLength(): Long = bytes.size.toLong()
    override fun getContentType(): ContentType = contentType
    override fun getBytes() = bytes
    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
