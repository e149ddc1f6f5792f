/*
 * Runs PressInteractions.cancelPress on the captured InteractionSource and state when enabled is
 * false, as a coroutine body; when enabled is true it finishes at once. Each invoke builds a fresh
 * copy through create, so the resumePoint of one run never carries into another. invokeSuspend is
 * a two-step state machine: step 0 runs on start, and step 1 runs only when a suspended
 * cancelPress resumes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.compose.internal

import interaction.InteractionSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import z0.j1_2 as MutableState

class ConditionalSuspendAction(
    enabled: Boolean,
    state: MutableState,
    owner: InteractionSource,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 before the first step and 1 after the suspending call has been issued; any other value
     * makes invokeSuspend throw IllegalStateException.
     */
    @JvmField var resumePoint: Int = 0
    @JvmField val enabled: Boolean = enabled
    @JvmField val state: MutableState = state
    @JvmField val owner: InteractionSource = owner

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ConditionalSuspendAction(enabled, state, owner, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // The scope argument is not kept; the copy starts with a successful Unit result.
        return (create(p1, p2) as ConditionalSuspendAction).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (resumePoint) {
            0 -> {
                result.getOrThrow()
                if (!enabled) {
                    // Set before the call, because a resume after suspension re-enters
                    // invokeSuspend and must land in step 1 rather than call cancelPress again.
                    resumePoint = 1
                    if (PressInteractions.cancelPress(owner, state, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
            }
            1 -> {
                // getOrThrow rethrows a failure that cancelPress resumed with; otherwise the body
                // ends with Unit.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
