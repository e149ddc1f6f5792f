/*
 * Holds how long a download took and the file it produced.
 */
package download

import kotlin.time.Duration
import java.io.File

data class DownloadData(val executionTime: Duration, val output: File)
