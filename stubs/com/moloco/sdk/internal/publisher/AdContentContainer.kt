// Stand-in for the Moloco SDK's ad content container (an ad SDK that cannot be had here).
package com.moloco.sdk.internal.publisher

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import z0.ComposerImpl

/** Shows, filling the screen, the ad view factory makes from the context (an AndroidView). */
fun AdContentContainer(factory: (Context) -> Any?) {
    CoroutineUtils.androidView(factory, Modifier.fillMaxSize(), null, ComposerImpl.current(), 0, 0)
}
