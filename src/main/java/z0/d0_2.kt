package z0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** Compose runtime functions under their R8 name: mutableStateOf, LaunchedEffect and snapshotFlow. */
object d0_2 {

    /** mutableStateOf: a state holding value. */
    @JvmStatic
    fun C(value: Any?, policy: c3_2): j1_2 = j1_2(value, policy)

    /**
     * LaunchedEffect: runs block in the composition's scope when first composed, and again (the
     * run before cancelled) each time key changes.
     */
    @JvmStatic
    fun f(key: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) {
        val composition = composer as ComposerImpl
        val changed = composition.f(key)
        val job = composition.A()
        if (changed || job === j_2.a) {
            (job as? Job)?.cancel()
            composition.f0(composition.scope().launch(block = block))
        }
    }

    /** snapshotFlow: the values of block, read again after each state change, without repeats. */
    @JvmStatic
    fun L(block: () -> Any?): Flow<Any?> = j1_2.changes.map { block() }.distinctUntilChanged()
}
