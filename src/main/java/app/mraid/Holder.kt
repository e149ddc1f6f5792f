package app.mraid

import android.graphics.Bitmap
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The web view client of a [MraidController]: each navigation goes to the web view's
 * [MraidWebViewListener] (so mraid:// commands reach the controller), page starts and finishes
 * are logged and tracked in the controller's isLoading, and a renderer that is gone takes the
 * controller's web view down with it. Kotlin, as it uses the controller's internal members.
 */
internal class Holder(private val controller: MraidController) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handleUrl(request.url.toString())

    @Deprecated("Deprecated in Android")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handleUrl(url)

    /** True when the listener took the URL, so the web view does not navigate to it. */
    private fun handleUrl(url: String): Boolean {
        val listener = controller.webView.mraidWebViewListener ?: return false
        return listener.handleUrl(url)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        AdLogger.debug("MraidWebViewController", ConstantSupplier(3))
        controller.isLoading.set(true)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        AdLogger.debug("MraidWebViewController", ConstantSupplier(4))
        controller.isLoading.set(false)
    }

    /** The web view cannot be used again, so the controller destroys it; true keeps the app alive. */
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        AdLogger.error("MraidWebViewController", ConstantSupplier(2))
        controller.destroy()
        return true
    }
}
