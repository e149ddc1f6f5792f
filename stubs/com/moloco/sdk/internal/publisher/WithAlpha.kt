// Stand-in for the Moloco SDK's alpha modifier (an ad SDK that cannot be had here).
package com.moloco.sdk.internal.publisher

import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierSetting

/** Draws the element with alpha; there is no drawing here, so it is only kept. */
fun Modifier.withAlpha(alpha: Float): Modifier = ModifierSetting(this, "alpha", alpha)
