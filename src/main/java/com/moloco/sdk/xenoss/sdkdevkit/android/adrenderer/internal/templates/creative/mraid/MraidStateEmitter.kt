/*
 * Writes one MraidEvent, built from the expanded flag and mode given at construction, into the
 * presenter's stateFlow; MutableStateFlow.emit sets the value without suspending.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidMode

internal class MraidStateEmitter(
    private val presenter: MraidPresenter,
    private val isExpanded: Boolean,
    private val mraidMode: MraidMode
) {
    suspend fun emit() {
        presenter.stateFlow.emit(
            MraidEvent(
                isExpanded,
                mraidMode,
            )
        )
    }
}
