/*
 * Invoking it returns the fixed message reporting that JavaScript evaluation finished.
 */
package app.webview

class EvaluateCompleteMessage : Function0<Any> {
    override fun invoke(): Any {
        return "evaluate js complete"
    }
}
