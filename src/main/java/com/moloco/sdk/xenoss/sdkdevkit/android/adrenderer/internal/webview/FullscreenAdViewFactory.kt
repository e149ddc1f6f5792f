/*
 * Builds a fullscreen ad View for a Context by passing a stored WebView, close state and callbacks
 * to an AdWebViewRenderer. Two constructors take the same parameter types in a different order:
 * one sets kind to 1 and the other to 0. invoke branches on kind to choose which callback is
 * wrapped by ConditionalAction, which is wrapped by WrappedAction, and whether the renderer's
 * final flag is true.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import actions.WrappedAction
import android.content.Context
import android.view.View
import android.webkit.WebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.FilterSet
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdButton
import kotlinx.coroutines.flow.MutableStateFlow

class FullscreenAdViewFactory : (Any?) -> Any? {
    // Selects which variant of the ad view is created
    val kind: Int
    val factory: AdWebViewRenderer
    val webView: WebView
    val slot: Int
    val canClose: MutableStateFlow<Boolean>
    val onButtonRendered: (AdButton) -> Unit
    val adConfig: FilterSet?
    val onClose: () -> Unit
    val onCloseOrSkipButtonShown: () -> Unit

    /**
     * The two overloads differ only in where adConfig and onClose sit. This one takes adConfig
     * before onClose and yields kind 1.
     */
    constructor(
        factory: AdWebViewRenderer,
        webView: WebView,
        slot: Int,
        canClose: MutableStateFlow<Boolean>,
        onButtonRendered: (AdButton) -> Unit,
        adConfig: FilterSet?,
        onClose: () -> Unit,
        onCloseOrSkipButtonShown: () -> Unit,
    ) {
        kind = 1
        this.factory = factory
        this.webView = webView
        this.slot = slot
        this.canClose = canClose
        this.onButtonRendered = onButtonRendered
        this.adConfig = adConfig
        this.onClose = onClose
        this.onCloseOrSkipButtonShown = onCloseOrSkipButtonShown
    }

    /**
     * This overload takes onClose before adConfig, which selects kind 0.
     */
    constructor(
        factory: AdWebViewRenderer,
        webView: WebView,
        slot: Int,
        canClose: MutableStateFlow<Boolean>,
        onButtonRendered: (AdButton) -> Unit,
        onClose: () -> Unit,
        adConfig: FilterSet?,
        onCloseOrSkipButtonShown: () -> Unit,
    ) {
        kind = 0
        this.factory = factory
        this.webView = webView
        this.slot = slot
        this.canClose = canClose
        this.onButtonRendered = onButtonRendered
        this.onClose = onClose
        this.adConfig = adConfig
        this.onCloseOrSkipButtonShown = onCloseOrSkipButtonShown
    }

    /**
     * value must be a Context, or the cast throws. The renderer's result is cast to View, so a
     * renderer returning anything else also throws.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = value as Context
                // In kind 0, onCloseOrSkipButtonShown is gated by canClose through
                // ConditionalAction and fills the renderer's onClose slot. The raw onClose fills
                // the closeButtonShownCallback slot, and shouldComposeVastAdView is false.
                factory(
                    context,
                    webView,
                    slot,
                    canClose,
                    onButtonRendered,
                    ConditionalAction(canClose, onCloseOrSkipButtonShown, 1),
                    onClose,
                    adConfig,
                    v2.d_2(defaultDpValue),
                    false,
                ) as View
            }

            else -> {
                val context = value as Context
                // In kind 1 the roles swap: onClose is gated by canClose and takes the onClose
                // slot. onCloseOrSkipButtonShown goes through WrappedAction into the
                // closeButtonShownCallback slot, and shouldComposeVastAdView is true.
                factory(
                    context,
                    webView,
                    slot,
                    canClose,
                    onButtonRendered,
                    ConditionalAction(canClose, onClose, 3),
                    WrappedAction(1, onCloseOrSkipButtonShown),
                    adConfig,
                    v2.d_2(defaultDpValue),
                    true,
                ) as View
            }
        }
    }
}
