/*
 * Invoking it returns the fixed message for refusing to evaluate JavaScript after destruction.
 */
package app.webview

class WebViewDestroyedMessage : Function0<Any> {
    override fun invoke(): Any {
        return "can't evaluate js: WebView is destroyed"
    }
}
