/*
 * Runs PressInteractions.cancelPress on the captured InteractionSource and state with no enabled
 * check, as a coroutine body. invoke builds a copy through create and starts it with a successful
 * Unit result. If cancelPress suspends, the marker is returned to the caller, and a later resume
 * continues at step 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.compose.internal

import interaction.InteractionSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import z0.j1_2 as MutableState

class SuspendedStateCollector(
    quarters: InteractionSource,
    state: MutableState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 until cancelPress has been called and 1 afterwards; a resume with any other value throws
     * IllegalStateException.
     */
    @JvmField var resumePoint: Int = 0
    @JvmField val state: MutableState = state
    @JvmField val quarters: InteractionSource = quarters

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val state = this.state
        return SuspendedStateCollector(
            quarters,
            state,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as SuspendedStateCollector).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val terminated = COROUTINE_SUSPENDED
        when (resumePoint) {
            0 -> {
                result.getOrThrow()
                // Must precede cancelPress, because the resume path relies on resumePoint already
                // being 1 to skip a second cancelPress.
                resumePoint = 1
                if (PressInteractions.cancelPress(quarters, state, this) === terminated) {
                    return terminated
                }
            }
            1 -> {
                // Rethrows whatever failure cancelPress resumed with; otherwise the body finishes
                // with Unit.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
