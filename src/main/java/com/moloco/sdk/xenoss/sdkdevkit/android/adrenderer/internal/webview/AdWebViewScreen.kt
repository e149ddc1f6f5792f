@file:JvmName("AdWebViewScreen")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.app.Activity
import android.webkit.WebView

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import com.moloco.sdk.internal.publisher.AdContentContainer
import com.moloco.sdk.internal.publisher.CloseCountdownButton
import com.moloco.sdk.internal.publisher.withAlpha
import com.moloco.sdk.service_locator.ServicesLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.FilterSet
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdButton
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.PrivacyPolicyButton
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.CountdownState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.Pipeline

import adcta.AdCtaButtons
import adstate.AdStateLayout
import adwebview.AdWebView
import closebutton.defaultAdCloseButton
import countdown.CountdownDuration

import kotlinx.coroutines.flow.Flow as j_2

import io.bidmachine.h1_2

import kotlinx.coroutines.flow.MutableStateFlow

const val defaultDpValue = 12f

/**
 * Makes the view of a full-screen web view ad (FullscreenAdComposer) from the context, web view,
 * countdown seconds, canClose flag, onButtonRendered, onClose, onCloseOrSkipButtonShown, filter
 * set, button spacing (a v2.d_2) and whether its close button stays while undrawn (MRAID ads).
 */
typealias AdWebViewRenderer = (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?

/**
 * Renders a full-screen WebView ad on a black background.
 *
 * @param webView The WebView instance to be displayed.
 * @param backgroundColor When 0, the ad can be closed right away.
 * @param onButtonRendered Callback invoked when an ad button is rendered.
 * @param onClose Callback invoked when the ad gets closed.
 * @param adWebViewRenderer Renders the WebView together with its controls.
 * @param onCloseOrSkipButtonShown Callback invoked when skip/close is rendered.
 */
@Composable
public fun Activity.showWebViewAd(
    webView: WebView,
    backgroundColor: Int,
    onButtonRendered: (AdButton) -> Unit,
    onClose: () -> Unit,
    adWebViewRenderer: AdWebViewRenderer,
    filterSet: FilterSet?,
    onCloseOrSkipButtonShown: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // The flow starts true only when backgroundColor is 0. Keying remember on backgroundColor
        // means a new value creates a fresh flow and resets the close permission. The renderer and
        // the back handler share this one flow.
        val canCloseState = remember(backgroundColor) { MutableStateFlow(backgroundColor == 0) }

        AdContentContainer(
            FullscreenAdViewFactory(adWebViewRenderer,
                webView,
                backgroundColor,
                canCloseState,
                onButtonRendered,
                onCloseOrSkipButtonShown,
                filterSet,
                onClose,
            )
        )

        // Back press closes the ad only once closing is allowed.
        BackHandler {
            // The value is read when back is pressed, not during composition, so a later change by
            // the renderer takes effect without recomposing. Until closing is allowed, the press
            // is consumed and does nothing.
            if (canCloseState.value) onClose()
        }

        h1_2.c0(this@showWebViewAd)
    }
}

/**
 * Renders a full-screen MRAID ad driven by [adViewModel], with optional CTA buttons.
 *
 * @param adViewModel Provides the current ad state.
 * @param webView The WebView instance to be displayed.
 * @param backgroundColor When 0, the ad can be closed right away.
 * @param onButtonRendered Callback invoked when an ad button is rendered.
 * @param onClose Callback invoked when the ad gets closed.
 * @param adWebViewRenderer Renders the WebView together with its controls.
 * @param onCloseOrSkipButtonShown Callback invoked when skip/close is rendered.
 */
@Composable
public fun Activity.showMraidAdContainer(
    adViewModel: AdViewModel,
    webView: WebView,
    backgroundColor: Int,
    onButtonRendered: (AdButton) -> Unit,
    onClose: () -> Unit,
    adWebViewRenderer: AdWebViewRenderer,
    filterSet: FilterSet?,
    leadingCta: (@Composable BoxScope.() -> Unit)?,
    trailingCta: (@Composable BoxScope.() -> Unit)?,
    onCloseOrSkipButtonShown: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .testTag("MraidAdContainerScreen")
    ) {
        // Same rule as the plain WebView screen: closable right away only when backgroundColor is
        // 0.
        val canCloseState = remember(backgroundColor) { MutableStateFlow(backgroundColor == 0) }
        // adViewModel must be a Pipeline, or this cast throws ClassCastException.
        val adState by (adViewModel as Pipeline).adState.collectAsState()

        AdStateLayout(adState,
            AdStateContent(adWebViewRenderer,
                webView,
                backgroundColor,
                canCloseState,
                onButtonRendered,
                filterSet,
                onClose,
                onCloseOrSkipButtonShown,
            )
        )

        // Composed after the ad content so the CTA buttons are drawn above it in the Box.
        AdCtaButtons(adViewModel, adState, trailingCta, leadingCta)

        // Back press closes the ad only once closing is allowed.
        BackHandler {
            if (canCloseState.value) onClose()
        }

        h1_2.c0(this@showMraidAdContainer)
    }
}

/**
 * Shows the WebView ad with an optional close countdown button and a privacy policy button
 * in the top end corner.
 *
 * @param webView The WebView instance to be displayed.
 * @param backgroundColor Countdown start for the close button; negative values count as 0.
 * @param canCloseState Whether the ad can be closed.
 * @param onClose Callback invoked when the ad gets closed.
 * @param onCloseOrSkipButtonShown Callback invoked when skip/close is rendered.
 * @param controlsOverlay Close button content; no close button is shown when null.
 */
@Composable
@JvmName("showAdWithPrivacyPolicy")
public fun showAdWithPrivacyPolicy(
    webView: WebView,
    backgroundColor: Int,
    canCloseState: MutableState<Boolean>,
    onAdButtonRendered: (AdButton) -> Unit,
    onClose: () -> Unit,
    onCloseOrSkipButtonShown: () -> Unit,
    modifier: Modifier = Modifier,
    background: Color = Color.Black,
    controlsOverlay: (@Composable BoxScope.() -> Unit)? = defaultAdCloseButton(),
    filterSet: FilterSet?,
    buttonAlpha: Float,
    allowPrivacyPopup: Boolean,
    showIcon: j_2<Boolean>? = null,
) {
    // Children stack in order: the WebView at the bottom, then the close button, then the privacy
    // button on top.
    Box(modifier = modifier.fillMaxSize().background(background)) {
        AdWebView(webView, Modifier.fillMaxSize(), filterSet)

        if (controlsOverlay != null) {
            // Negative starts are clamped, so -5 gives a 0 countdown. Keyed on backgroundColor so
            // a new value restarts the countdown.
            val countdown = remember(backgroundColor) {
                CountdownState(CountdownDuration(if (backgroundColor < 0) 0 else backgroundColor))
            }
            // Reading the state here makes this scope recompose when the countdown flips it to
            // true.
            val canClose = canCloseState.value
            // Remembered so recompositions reuse one callback unless the state or listener
            // changes. The permission is set before the listener runs, so the listener already
            // sees the ad as closable.
            val onCountdownFinished = remember(canCloseState, onCloseOrSkipButtonShown) {
                {
                    canCloseState.value = true
                    onCloseOrSkipButtonShown()
                }
            }

            CloseCountdownButton(
                countdown,
                true,
                canClose,
                onCountdownFinished,
                onClose,
                onAdButtonRendered,
                controlsOverlay,
                allowPrivacyPopup,
                showIcon,
            )
        }

        val privacyUrl = "https://cdn.adsdk.example/privacy.html"
        val mediaBridge = ServicesLocator.mediaBridge()
        // Remembered on both inputs so the click handler is rebuilt only when the bridge or link
        // changes.
        val onPrivacyClick = remember(mediaBridge, privacyUrl) {
            { mediaBridge.open(privacyUrl) }
        }

        // Composed last so it stays clickable above the WebView and the close button.
        PrivacyPolicyButton(
            Modifier
                .align(Alignment.TopEnd)
                .withAlpha(buttonAlpha),
            privacyUrl,
            onPrivacyClick,
            onAdButtonRendered,
        )
    }
}
