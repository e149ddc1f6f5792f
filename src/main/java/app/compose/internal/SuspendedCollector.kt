/*
 * Calls PressInteractions.emitPress with the captured InteractionSource and state on every run, as
 * a coroutine body, suspending if that call suspends. invoke starts a fresh copy made by create,
 * which carries only quarters and source, so every start begins at resumePoint 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.compose.internal

import interaction.InteractionSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import z0.j1_2 as MutableState

class SuspendedCollector(
    @JvmField val quarters: InteractionSource,
    @JvmField val source: MutableState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Step marker: 0 for the first run and 1 once emitPress has been called; other values throw
     * IllegalStateException.
     */
    @JvmField var resumePoint: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SuspendedCollector(
            quarters,
            source,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as SuspendedCollector).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val terminated = COROUTINE_SUSPENDED
        when (resumePoint) {
            0 -> {
                result.getOrThrow()
                // Set before emitPress, so a resume after suspension goes to step 1 and does not
                // emit a second time.
                resumePoint = 1
                if (PressInteractions.emitPress(quarters, source, this) === terminated) {
                    return terminated
                }
            }
            1 -> {
                // Only checks the resumed result, rethrowing a failure; success ends with Unit.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
