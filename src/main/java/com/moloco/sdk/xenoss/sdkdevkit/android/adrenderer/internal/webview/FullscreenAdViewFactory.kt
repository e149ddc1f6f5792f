package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import actions.WrappedAction
import android.content.Context
import android.view.View
import android.webkit.WebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.FilterSet
import gs.f1_2

class FullscreenAdViewFactory : sr.e_2 {
    // Selects which variant of the ad view is created
    val kind: Int
    val factory: sr.b
    val webView: WebView
    val slot: Int
    val canClose: f1_2
    val onButtonRendered: sr.e_2
    val adConfig: FilterSet
    val onClose: sr.a
    val onCloseOrSkipButtonShown: sr.a

    /**
     * Taking adConfig before onClose selects kind 1; the other constructor's order selects kind 0.
     */
    constructor(
        factory: sr.b,
        webView: WebView,
        slot: Int,
        canClose: f1_2,
        onButtonRendered: sr.e_2,
        adConfig: FilterSet,
        onClose: sr.a,
        onCloseOrSkipButtonShown: sr.a,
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
     * Same fields as above, but onClose before adConfig selects kind 0.
     */
    constructor(
        factory: sr.b,
        webView: WebView,
        slot: Int,
        canClose: f1_2,
        onButtonRendered: sr.e_2,
        onClose: sr.a,
        adConfig: FilterSet,
        onCloseOrSkipButtonShown: sr.a,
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
     * value must be a Context. Both kinds call factory.L with the same leading arguments. They
     * differ in which callback is gated on canClose, and in the final flag.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = value as Context
                // Kind 0 passes the gated onCloseOrSkipButtonShown as the close callback and
                // onClose as the button-shown callback, with the VAST flag false.
                factory.L(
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
                // Kind 1 gates onClose on canClose and wraps onCloseOrSkipButtonShown. Passing
                // true asks the composer for the VAST ad view.
                factory.L(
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
