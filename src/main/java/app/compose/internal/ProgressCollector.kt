/*
 * Handles a press as a suspending function. When enabled, it passes a PressTask, built from the
 * press scope, the packed offset and the three captured values, to io.ktor.utils.io.v0_2.X and
 * waits on it; when disabled it returns Unit at once. Each invoke makes a fresh copy that carries
 * the scope and offset, so one instance can serve many presses. invokeSuspend has step 0 for the
 * start and step 1 for resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.compose.internal

import geometry.Offset
import gestures.PressScope
import interaction.InteractionSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import z0.j1_2 as MutableState
import z0.j1_2 as State

class ProgressCollector(
    @JvmField val enabled: Boolean,
    @JvmField val quarters: InteractionSource,
    @JvmField val source: MutableState,
    @JvmField val totalDuration: State,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<PressScope, Offset, Continuation<Unit>, Any?> {
    @JvmField var resumePoint: Int = 0
    @JvmField var scope: PressScope? = null
    /**
     * Holds the Offset's packedValue set by invoke; PressTask receives it unchanged.
     */
    @JvmField var duration: Long = 0L

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: PressScope, p2: Offset, p3: Continuation<Unit>): Any? {
        val copy = ProgressCollector(
            enabled,
            quarters,
            source,
            totalDuration,
            p3 as Continuation<Any?>
        )
        copy.scope = p1
        // Scope and offset are stored on the copy before it starts, because step 0 reads them from
        // these fields.
        copy.duration = p2.packedValue
        return copy.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val terminated = COROUTINE_SUSPENDED
        when (resumePoint) {
            0 -> {
                result.getOrThrow()
                val pressScope = scope
                val durationLong = duration
                if (enabled) {
                    val unit = quarters
                    val state = source
                    val duration = totalDuration
                    // Set before X is called, so a resume after suspension re-enters at step 1 and
                    // does not start a second task.
                    resumePoint = 1
                    val outcome = io.ktor.utils.io.v0_2.X(PressTask(pressScope, durationLong, unit, state, duration, null), this)
                    // The inner if yields Unit or the marker itself, so the test reduces to
                    // outcome being COROUTINE_SUSPENDED.
                    if ((if (outcome !== terminated) Unit else outcome) === terminated) {
                        return terminated
                    }
                }
            }
            1 -> {
                // Rethrows a failure that the task resumed with; success ends with Unit.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
