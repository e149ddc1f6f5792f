package adwebview

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.moloco.sdk.internal.publisher.CoroutineUtils
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.FilterSet
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.WebViewHolderFactory
import z0.ComposerImpl

/**
 * Shows an ad's web view ("webview": the view holding it); when the composition ends, the web view
 * leaves that view. filterSet only affects drawing, which there is none of here.
 */
fun AdWebView(webView: WebView, modifier: Modifier, filterSet: FilterSet?) {
    CoroutineUtils.androidView(WebViewHolderFactory(webView, 0), modifier.testTag("webview"), null, ComposerImpl.current(), 0, 0)
    DisposableEffect(webView) { WebViewHolderFactory(webView, 1)(this) as DisposableEffectResult }
}
