/*
 * Invoking it returns the fixed message for skipping an unsupported web message listener.
 */
package app.webview

class WebMessageNotSupported : Function0<Any> {
    override fun invoke(): Any {
        return "WEB_MESSAGE_LISTENER not supported, skipping"
    }
}
