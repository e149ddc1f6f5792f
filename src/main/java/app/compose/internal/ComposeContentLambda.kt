/*
 * Forwards two untyped inputs, as a composable content function, to one of several composition
 * helpers picked by kind, casting them to the types that helper needs. Every branch except kind 2
 * passes flags with bit 0 set, so flags 6 becomes 7. Kind 2 instead passes the fixed value 48 and
 * wraps second together with flags in a StyledContent built through h1_2.E0. Only kind 2 reads the
 * changed argument.
 */
package app.compose.internal

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.f0_2
import clickable.Clickables
import interaction.InteractionSource
import io.bidmachine.h1_2
import kotlin.jvm.internal.Lambda
import material.StyledContent
import material.TextStyles
import material.Typography
import z0.Composer
import z0.ComposerImpl
import runtime.CompositionLocals
import z0.j1_2 as MutableState
import runtime.ProvidedValue
import saveable.StateHolder
import style.TextStyle
import androidx.compose.ui.Modifier

class ComposeContentLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val flags: Int

    constructor(first: Any?, second: Any?, flags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.flags = flags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                h1_2.P(first as Modifier, second as Function1<*, *>, composer, flags or 1)
            }
            1 -> {
                Clickables.pressEffect(first as InteractionSource, second as MutableState, composer, flags or 1)
            }
            2 -> {
                // changed and 11 keeps bits 0, 1 and 3: changed 2 passes the test, while 3 or 10
                // do not. When it passes and impl.x() returns true, impl.O() is called and no text
                // style is provided on this call.
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.x()) {
                        impl.O()
                        return
                    }
                }
                TextStyles.provide(
                    (first as Typography).style,
                    h1_2.E0(composer, 181426554, StyledContent(second as Function2<Composer, Int, Unit>, flags, 0)),
                    composer,
                    48
                )
            }
            3 -> {
                TextStyles.provide(
                    first as TextStyle,
                    second as Function2<Composer, Int, Unit>,
                    composer,
                    flags or 1
                )
            }
            4 -> {
                // The array is copied before it is handed on, so the callee receives a separate
                // array from the one stored in first.
                val array = first as Array<ProvidedValue>
                CompositionLocals.provide(
                    array.copyOf(),
                    second as Function2<Composer, Int, Unit>,
                    composer,
                    flags or 1
                )
            }
            5 -> {
                (first as StateHolder).provide(second, composer, flags or 1)
            }
            else -> {
                // Every kind above 5, and any negative kind, ends here with an AndroidComposeView
                // expected in first.
                f0_2.a(
                    first as AndroidComposeView,
                    second as Function2<Composer, Int, Unit>,
                    composer,
                    flags or 1
                )
            }

        }
    }
}
