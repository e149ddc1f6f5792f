// Stand-in for AndroidX Activity Compose's BackHandler (an AAR): while composed and enabled, a back
// press (z0.ComposerImpl.back()) runs onBack.
package androidx.activity.compose

import z0.ComposerImpl

/** Handles back presses with onBack while enabled. */
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    if (enabled) {
        ComposerImpl.current().backHandlers.add(onBack)
    }
}
