package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

internal class RendererCollector(
    private val renderer: RendererView
) {
    // Suspends until the combined state of both flows matches, then returns it.
    suspend fun collect(): Pair<Any?, Any?> {
        val stateHolder = renderer.stateHolder
        val combined = combine(stateHolder.stateFlow, stateHolder.eventFlow) { state, event ->
            state to event
        }

        // combine waits until both flows have emitted; returns the first pair with a non-null
        // event, even if its state is null.
        return combined.first { it.second != null }
    }
}
