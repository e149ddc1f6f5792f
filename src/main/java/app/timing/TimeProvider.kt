/*
 * Returns the current wall-clock time in milliseconds since the Unix epoch.
 */
package app.timing

internal object TimeProvider : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
