package closebutton

import androidx.compose.foundation.layout.BoxScope
import z0.ComposerImpl

/** What full-screen ads draw in their close button by default: the close icon ("closeIcon", an X). */
fun defaultAdCloseButton(): BoxScope.() -> Unit = {
    ComposerImpl.current().emit("closeIcon", "X", null)
}
