/*
 * Pairs a source URL with the path its download is written to.
 */
package download

data class DownloadKey(val url: String, val outputFilePath: String)
