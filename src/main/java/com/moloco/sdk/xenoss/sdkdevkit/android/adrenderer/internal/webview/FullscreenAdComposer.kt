package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import com.dream.onet.dragon.puzzle.R
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.FilterSet
import gs.f1_2

class FullscreenAdComposer(
    val startTime: Long,
    val adCollector: sr.g_2,
) : sr.b {
    /**
     * startTime is reused as renderStart for every view this instance composes.
     */
    override fun L(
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
        // Each cast throws ClassCastException on a wrong argument type. Only adConfig and
        // skippableAd may be null.
        context as Context
        webView as WebView
        minDuration as Int
        canClose as f1_2
        onButtonRendered as sr.e_2
        onClose as sr.a
        closeButtonShownCallback as sr.a
        adConfig as FilterSet?
        skippableAd as v2.d_2?
        shouldComposeVastAdView as Boolean
        return ComposeView(context).apply {
            // Every view built here gets this same id, so only one should be attached per
            // hierarchy for lookups by id.
            id = R.id.moloco_fullscreen_ad_view_id
            setContent {
                WebViewContent(
                    webView = webView,
                    canClose = canClose,
                    minDuration = minDuration,
                    showButtonShowReportedCallback = onButtonRendered,
                    onClose = onClose,
                    closeButtonShownCallback = closeButtonShownCallback,
                    renderStart = startTime,
                    adCollector = adCollector,
                    adConfig = adConfig,
                    skippableAd = skippableAd,
                    shouldComposeVastAdView = shouldComposeVastAdView,
                )
            }
        }
    }
}
