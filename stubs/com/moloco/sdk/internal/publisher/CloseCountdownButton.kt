// Stand-in for the Moloco SDK's close button with a countdown (an ad SDK that cannot be had here).
package com.moloco.sdk.internal.publisher

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdButton
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.CountdownState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import z0.ComposerImpl
import z0.d0_2

/**
 * The close button of a full-screen ad. The countdown ticks once a second from when it is first
 * composed; at 0 onCountdownFinished runs, once. Until the ad can be closed, the seconds left are
 * shown ("countdown", when showCountdown and above 0). Once canClose, the close button is shown
 * ("close": a tap runs onClose) with closeContent drawn in it, and reported to onButtonRendered.
 * iconShown (null: always) says whether closeContent is drawn; while it is not, the close button
 * is still shown, undrawn, when keepCloseRegion.
 */
fun BoxScope.CloseCountdownButton(
    countdown: CountdownState,
    showCountdown: Boolean,
    canClose: Boolean,
    onCountdownFinished: () -> Unit,
    onClose: () -> Unit,
    onButtonRendered: (AdButton) -> Unit,
    closeContent: BoxScope.() -> Unit,
    keepCloseRegion: Boolean,
    iconShown: Flow<Boolean>?,
) {
    val composer = ComposerImpl.current()
    val secondsLeft by countdown.secondsLeft.collectAsState()
    val icon by remember(iconShown) { iconShown ?: flowOf(true) }.collectAsState(true)
    d0_2.f(countdown, {
        while (countdown.secondsLeft.value > 0) {
            delay(1000)
            countdown.tick()
        }
        onCountdownFinished()
    }, composer)
    if (!canClose) {
        if (showCountdown && secondsLeft > 0) {
            composer.emit("countdown", secondsLeft, null)
        }
    } else if (icon || keepCloseRegion) {
        composer.emit("close", null, onClose)
        if (icon) {
            closeContent()
            onButtonRendered(AdButton("close"))
        }
    }
}
