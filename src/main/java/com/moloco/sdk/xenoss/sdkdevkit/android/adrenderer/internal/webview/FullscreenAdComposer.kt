/*
 * Casts the untyped arguments of the AdWebViewRenderer call back to their concrete types, then
 * returns a ComposeView with a fixed resource id. Its content is WebViewContent, built from those
 * arguments plus the startTime and adCollector held by the instance.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import com.dream.onet.dragon.puzzle.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.FilterSet
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdButton
import kotlinx.coroutines.flow.MutableStateFlow

class FullscreenAdComposer(
    val startTime: Long,
    val adCollector: (Any?, Any?) -> Any?,
) : AdWebViewRenderer {
    override fun invoke(
        context: Any?,
        webView: Any?,
        minDuration: Any?,
        canClose: Any?,
        onButtonRendered: Any?,
        onClose: Any?,
        closeButtonShownCallback: Any?,
        adConfig: Any?,
        skippableAd: Any?,
        shouldComposeVastAdView: Any?,
    ): Any? {
        // Each cast throws ClassCastException on a value of another type. Only adConfig and
        // skippableAd are cast to nullable types, so null passed for any other argument also
        // throws.
        context as Context
        webView as WebView
        minDuration as Int
        canClose as MutableStateFlow<Boolean>
        onButtonRendered as (AdButton) -> Unit
        onClose as () -> Unit
        closeButtonShownCallback as () -> Unit
        adConfig as FilterSet?
        skippableAd as v2.d_2?
        shouldComposeVastAdView as Boolean
        return ComposeView(context).apply {
            id = R.id.moloco_fullscreen_ad_view_id
            // Arguments go in by position, so this order must match WebViewContent's parameters.
            // canClose and minDuration appear here in the reverse of their order in invoke.
            setContent(
                WebViewContent(
                    webView,
                    canClose,
                    minDuration,
                    onButtonRendered,
                    onClose,
                    closeButtonShownCallback,
                    startTime,
                    adCollector,
                    adConfig,
                    skippableAd,
                    shouldComposeVastAdView,
                    1,
                )
            )
        }
    }
}
