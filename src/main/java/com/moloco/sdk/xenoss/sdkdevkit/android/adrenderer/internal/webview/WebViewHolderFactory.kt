/*
 * One callable whose kind chooses between two jobs. Kind 0 puts the held WebView, made transparent
 * and visible, into a new FrameLayout for a given Context. Any other kind expects the
 * DisposableEffect receiver and returns a WebViewDisposeEffect for the same WebView.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import effects.WebViewDisposeEffect
import androidx.compose.runtime.DisposableEffectScope as u0_2

class WebViewHolderFactory(val webView: WebView, val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val context = value as Context
                val adView: ViewGroup = FrameLayout(context)

                // Transparent background
                webView.setBackgroundColor(0)
                // Set webView as visible
                webView.visibility = View.VISIBLE
                // addView throws IllegalStateException if webView already has a parent, so the
                // view must be detached before this branch runs again.
                adView.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                return adView
            }

            else -> {
                // Receiver of the DisposableEffect block
                value as u0_2
                // The cast only checks that the caller passed a DisposableEffectScope. The scope
                // is not otherwise used here.
                return WebViewDisposeEffect(webView, 6)
            }
        }
    }
}
