// Stand-in for the Moloco SDK's MRAID presenter contract (an ad SDK that cannot be had here). In
// Kotlin because MraidPresenter overrides its members as properties, which Java getters do not allow.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.RendererEventHandler
import kotlinx.coroutines.flow.StateFlow

/** What drives an MRAID ad: the handler of its renderer's events, its view state, and its start. */
interface MraidContract {
    val renderer: RendererEventHandler
    val viewState: StateFlow<MraidEvent>

    /** Tells the ad's page what it supports and its state, then keeps it told of changes. */
    fun initialize()
}
