/*
 * Builds a clickable Modifier during composition. It reads the current Indication, obtains an
 * InteractionSource through the composer, and passes both, with the stored enabled flag, label,
 * Role and click function, to Clickables.clickable.
 */
package app.compose.internal

import clickable.Clickables
import interaction.InteractionSource
import kotlin.jvm.internal.Lambda
import z0.Composer
import z0.ComposerImpl
import z0.j_2
import semantics.Role
import androidx.compose.ui.Modifier

class ComposedModifierFactory : Lambda<Modifier>, Function3<Modifier, Composer, Int, Modifier> {
    @JvmField val enabled: Boolean
    @JvmField val label: String?
    @JvmField val properties: Role?
    @JvmField val factory: Function0<*>

    constructor(enabled: Boolean, label: String?, properties: Role?, factory: Function0<*>) : super(3) {
        this.enabled = enabled
        this.label = label
        this.properties = properties
        this.factory = factory
    }

    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
        val composer = p2 as ComposerImpl
        // The two composer.U calls and the two composer.q(false) calls nest, with the
        // InteractionSource lookup inside the inner pair; keep each U matched with its q when
        // editing.
        composer.U(-756081143)
        val base = Modifier
        val indication: Indication =
            composer.consume(IndicationLocal.KEY) as Indication
        composer.U(-492369756)
        var remembered = composer.A()
        // A new InteractionSource is created and given to composer.f0 only when composer.A()
        // returns the j_2.a object; any other returned value is used as the source.
        if (remembered === j_2.a) {
            remembered = InteractionSource()
            composer.f0(remembered)
        }
        composer.q(false)
        val modifier =
            Clickables.clickable(base, (remembered as InteractionSource), indication, enabled, label, properties, factory)
        composer.q(false)
        return modifier
    }
}
