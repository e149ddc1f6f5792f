/*
 * Suspends while collecting a flow built from the given state, handing each value to a
 * CanCloseCollector that holds canClose. It returns only when collection ends or the calling
 * coroutine is cancelled.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.WebViewStateBlock
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.CanCloseCollector
import kotlinx.coroutines.flow.MutableStateFlow
import z0.d0_2
import z0.j1_2

suspend fun WebViewCollector(
    state: j1_2,
    canClose: MutableStateFlow<Boolean>,
) {
    d0_2.L(WebViewStateBlock(state, 6))
        .collect(CanCloseCollector(canClose, 1))
}
