/*
 * Connects an MRAID creative's WebView to an MraidViewModel. initialize first sends fixed setup
 * script through MraidBridge, then pushes the current view state once, then starts collectors on a
 * main-thread scope that forward later viewable and view-state changes to the bridge. stateFlow
 * holds the latest MraidEvent, which other classes such as MraidStateEmitter write, and viewState
 * exposes it. destroy cancels the scope, which ends those collectors, and a cancelled scope runs
 * no new ones.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

import android.content.Context
import android.webkit.WebView

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidMode
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.RendererView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.RendererEventHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.json.JSONObject

internal class MraidPresenter(
    private val context: Context,
    webView: RendererView,
    override val renderer: RendererEventHandler,
) : MraidContract {
    /**
     * Holds the RendererView as a WebView, which compiles only because RendererView is a WebView
     * subtype.
     */
    private val webView: WebView = webView

    /**
     * Runs the collectors started in initialize on the main thread, where the bridge's script
     * calls go to the WebView.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @JvmField val bridge: MraidBridge = MraidBridge(webView)

    private val webViewClient = MraidWebViewClient(context, this)

    private var state: MraidState = MraidState.Default

    private val viewModel: MraidViewModel = MraidViewModel(
        webView,
        context,
        scope,
    )

    /**
     * Starts as expanded with MraidMode.None until an emitter writes a new event.
     */
    val stateFlow = MutableStateFlow(
        MraidEvent(
            true,
            MraidMode.None
        )
    )

    override val viewState = stateFlow

    /**
     * Stops the collectors started by initialize, so a dismissed ad's view gets no more script.
     */
    fun destroy() {
        scope.cancel()
    }

    // region initialize
    override fun initialize() {
        // Setup script goes first, so the creative has its supports, state and placement before
        // any view-state or viewable update arrives.
        handleDefault()

        handleUpdateViewState()

        handleViewableUpdate()

        handleStateUpdates()
    }

    private fun handleDefault() {
        state = MraidState.Default
        bridge.evaluate("mraidbridge.setSupports(false,false,false,false,true)")
        // JSONObject.quote escapes and wraps the value, so it reaches the script as a valid
        // JavaScript string literal.
        bridge.evaluate("mraidbridge.setState(${JSONObject.quote(state.value)})")
        bridge.evaluate("mraidbridge.setPlacementType(${JSONObject.quote("interstitial")})")
    }

    private fun handleUpdateViewState() {
        bridge.setViewState(
            viewModel.viewState.value.value
        )
    }

    private fun handleViewableUpdate() {
        // launchIn returns at once, and collection continues until destroy cancels the scope.
        viewModel.viewable.onEach { bridge.setViewable(it) }.launchIn(scope)
    }

    private fun handleStateUpdates() {
        viewModel.viewState.onEach { bridge.setViewState(it.value) }.launchIn(scope)
    }
}
