// Stand-in for Jetpack Compose UI's testTag modifier (an AndroidX AAR).
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierSetting

/** Tags the element for tests; it is shown under this tag. */
fun Modifier.testTag(tag: String): Modifier = ModifierSetting(this, "testTag", tag)
