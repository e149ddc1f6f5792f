package adcta

import androidx.compose.foundation.layout.BoxScope
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.StaticContentState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.WebViewState

/**
 * Draws the ad's call-to-action buttons, leading then trailing (those given), while the ad of
 * adViewModel shows something: its web view or static content.
 */
fun BoxScope.AdCtaButtons(
    adViewModel: AdViewModel,
    adState: AdViewState?,
    trailingCta: (BoxScope.() -> Unit)?,
    leadingCta: (BoxScope.() -> Unit)?,
) {
    if (adState is WebViewState || adState is StaticContentState) {
        leadingCta?.invoke(this)
        trailingCta?.invoke(this)
    }
}
