package adstate

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewState
import z0.Composer
import z0.ComposerImpl

/** Shows what content draws for the ad's current state (null before it has one). */
fun AdStateLayout(state: AdViewState?, content: (AdViewState?, Composer, Int) -> Any?) {
    content(state, ComposerImpl.current(), 0)
}
