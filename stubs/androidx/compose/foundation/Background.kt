// Stand-in for Jetpack Compose Foundation's background modifier (an AndroidX AAR).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierSetting
import androidx.compose.ui.graphics.Color

/** Fills the element's background with color. */
fun Modifier.background(color: Color): Modifier = ModifierSetting(this, "background", color)
