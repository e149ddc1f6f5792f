/*
 * Builds a log message from a script list: kind 0 gives a count, kinds 1 and 2 list one item per
 * line under different headings, other kinds return the list itself.
 */
package app.webview

class ScriptListLog(
    private val scripts: List<*>,
    private val kind: Int,
) : Function0<Any> {
    fun describeScripts(): String = when (kind) {
        1 -> "Start picking best file from:\n" + scripts.joinToString("\n")
        else -> "Download and score stat:\n" + scripts.joinToString("\n")
    }

    override fun invoke(): Any = when (kind) {
        0 -> "installed ${scripts.size} document-start scripts"
        1, 2 -> describeScripts()
        else -> scripts
    }
}
