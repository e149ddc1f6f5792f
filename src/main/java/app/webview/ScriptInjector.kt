/*
 * Registers a script to run at document start in an MraidWebView and, when the script names a
 * listener, a web message listener under that name. inject checks feature support first, picks the
 * allowed origins, wraps the source to wait for DOMContentLoaded when asked, and adds the script
 * before the listener. Names of listeners added without error are kept in injectedScripts.
 */
package app.webview

import app.mraid.LogMessageProvider
import app.mraid.Logger
import app.mraid.MraidWebView

import app.overlay.EventType
import app.overlay.ScriptDefinition

import java.util.LinkedHashSet

import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature

class ScriptInjector(
    val webView: MraidWebView,
) {
    val injectedScripts: LinkedHashSet<String> = LinkedHashSet()

    fun inject(origin: String?, script: ScriptDefinition) {
        if (!WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT")) {
            Logger.warn("ScriptInjector", InjectedScriptMessage(script, 0))
            return
        }

        // localOnly scripts are limited to the given origin, or to a localhost origin when none is
        // given; all other scripts get the wildcard "*".
        val allowedOrigins = when {
            origin != null && script.localOnly -> setOf(origin)
            script.localOnly -> setOf("https://localhost")
            else -> setOf("*")
        }

        // Defers the script until the DOM has been parsed when requested.
        val rawSource = when (script.eventType) {
            EventType.DOCUMENT_READY -> {
                """
        (function() {
          if (document.readyState === 'loading') {
            document.addEventListener('DOMContentLoaded', function() {
              ${script.source}
            });
          } else {
            ${script.source}
          }
        })();
    """.trimIndent()
            }

            null -> script.source

            else -> script.source
        }

        // The same origin set is reused for the listener below, so the script and the listener are
        // exposed to the same pages.
        WebViewCompat.addDocumentStartJavaScript(webView, rawSource, allowedOrigins)

        Logger.debug("ScriptInjector", InjectedScriptMessage(script, 1))

        val listenerName = script.listenerName
        if (listenerName != null) {
            if (!WebViewFeature.isFeatureSupported("WEB_MESSAGE_LISTENER")) {
                Logger.warn("ScriptInjector", LogMessageProvider(listenerName, 5))
                // Returning here leaves the document-start script already added; only the listener
                // is skipped.
                return
            }

            try {
                WebViewCompat.addWebMessageListener(
                    webView,
                    listenerName,
                    allowedOrigins,
                    MessageListener(20, this, listenerName),
                )
                // Recorded only after addWebMessageListener returns normally; a throw is logged
                // and leaves the set unchanged, and a repeated name is stored once in insertion
                // order.
                injectedScripts += listenerName
                Logger.debug("ScriptInjector", LogMessageProvider(listenerName, 6))
            } catch (throwable: Throwable) {
                Logger.error("ScriptInjector", throwable)
            }
        }
    }
}
