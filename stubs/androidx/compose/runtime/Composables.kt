// Stand-in for Jetpack Compose's runtime functions (an AndroidX AAR): remember, state delegation,
// collectAsState and DisposableEffect, on the composition z0.ComposerImpl.current() runs.
package androidx.compose.runtime

import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import z0.ComposerImpl
import z0.c3_2
import z0.d0_2
import z0.j_2

/** The value calculation gave when first composed, made again each time key1 changes. */
fun <T> remember(key1: Any?, calculation: () -> T): T {
    val composer = ComposerImpl.current()
    return composer.cache(composer.f(key1), calculation)
}

/** The value calculation gave when first composed, made again each time key1 or key2 changes. */
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T {
    val composer = ComposerImpl.current()
    val invalid = composer.f(key1) or composer.f(key2)
    return composer.cache(invalid, calculation)
}

@Suppress("UNCHECKED_CAST")
private fun <T> ComposerImpl.cache(invalid: Boolean, calculation: () -> T): T {
    val value = A()
    if (!invalid && value !== j_2.a) {
        return value as T
    }
    return calculation().also { f0(it) }
}

/** Reads a state through a delegated property (val x by state). */
operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

/** The latest value of this state flow, as a state. */
fun <T> StateFlow<T>.collectAsState(): State<T> = collectAsState(value)

/** The latest value of this flow (initial until it gives one), as a state. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.collectAsState(initial: T): State<T> {
    val composer = ComposerImpl.current()
    val state = remember(this) { d0_2.C(initial, c3_2.a) }
    d0_2.f(this, { collect { state.value = it } }, composer)
    return state as State<T>
}

/**
 * Runs effect when first composed and again each time key1 changes, disposing what the run before
 * gave; the last one is disposed with the composition.
 */
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    val composer = ComposerImpl.current()
    val changed = composer.f(key1)
    val old = composer.A()
    if (changed || old === j_2.a) {
        if (old is DisposableEffectResult) {
            composer.disposables.remove(old)
            old.dispose()
        }
        val result = DisposableEffectScope().effect()
        composer.disposables.add(result)
        composer.f0(result)
    }
}
