/*
 * Provides four cleanup log messages, each a lambda that returns text chosen by a reason code.
 */
package app.mediacache

object CleanupReason {
    private fun message(
        reason: Int
    ) = { when(reason) {
        0 -> "Cleanup is skipped due to empty eviction policy list"
        1 -> "Cleanup is triggered by cache started event"
        2 -> "Cleanup is triggered by low disk space event"
        else -> "Cleanup is triggered by new session event"
    } }

    /**
     * Any code other than 0, 1 or 2, such as 3, yields the new-session text.
     */
    val emptyPolicy = message(0)
    val cacheStarted = message(1)
    val lowDiskSpace = message(2)
    val newSession = message(3)
}
