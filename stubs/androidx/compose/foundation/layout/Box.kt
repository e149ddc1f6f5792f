// Stand-in for Jetpack Compose Foundation's Box layout (an AndroidX AAR). There is no layout here:
// a box runs its content, and is shown itself only when tagged for tests.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierSetting
import androidx.compose.ui.setting
import z0.ComposerImpl

/** What a box's content runs in: it can align its elements in the box. */
interface BoxScope {

    /** Places the element where alignment says in the box. */
    fun Modifier.align(alignment: Alignment): Modifier = ModifierSetting(this, "align", alignment)
}

private object BoxScopeInstance : BoxScope

/** Stacks the elements content shows, in order, in one box. */
fun Box(modifier: Modifier = Modifier, content: BoxScope.() -> Unit) {
    val tag = modifier.setting("testTag") as String?
    if (tag != null) {
        ComposerImpl.current().emit(tag, modifier, null)
    }
    BoxScopeInstance.content()
}

/** Makes the element fill its box (the app's q0.p0_2). */
fun Modifier.fillMaxSize(): Modifier = q0.p0_2.a(this)
