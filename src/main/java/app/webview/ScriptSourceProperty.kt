/*
 * Exposes a reusable property reference to ScriptDefinition's source.
 */
package app.webview

import app.overlay.ScriptDefinition

class ScriptSourceProperty {
    companion object {
        val SOURCE = ScriptDefinition::source
    }
}
