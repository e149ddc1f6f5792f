/*
 * Pairs a URL with the Deferred running its download.
 */
package download

import kotlinx.coroutines.Deferred

data class DownloadTask(val url: String, val deferred: Deferred<*>)
