/*
 * Builds a log line about one document-start script: kind 0 reports it skipped as unsupported, any
 * other kind reports it injected, both naming script.id.
 */
package app.webview

import app.overlay.ScriptDefinition

class InjectedScriptMessage(
    private val script: ScriptDefinition,
    private val kind: Int,
) : Function0<Any> {
    fun describe(): String = when (kind) {
        0 -> "DOCUMENT_START_SCRIPT not supported, skipping: ${script.id}"
        else -> "injected document-start script: ${script.id}"
    }

    override fun invoke(): Any = describe()
}
