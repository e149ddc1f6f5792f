/*
 * Packs many unrelated callbacks into one Function1. The kind value picks the behavior, and the
 * three untyped captured values are cast to whatever that branch needs, so each kind must be
 * paired with matching captures or invoke fails with ClassCastException. The branches store and
 * parse a bridge response with retry, copy state values onto an object, or step a set of
 * animations per frame. Others attach a view holder to a Compose view, drain a closing channel,
 * remove a pre-draw listener, or trim text by index. Kinds 1 and 6 build a DisposableEffectResult
 * through disposableEffect.
 */
package app.util

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.platform.AndroidComposeView
import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Ref

class ViewCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Secondary constructor for the view-attachment branch: root goes to first, holder to second,
     * layoutNode to third, and kind is fixed at 5.
     */
    constructor(holder: w2.m_2, layoutNode: e2.u_2, root: Ref.ObjectRef<View?>) : this(
        first = root,
        second = holder,
        third = layoutNode,
        kind = 5,
    )

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val captured = value as String
                // The ref is written before parsing, so it keeps the raw string even when
                // parseInfo throws.
                try {
                    ((first as Ref.ObjectRef<String?>).element) = captured
                    // Empty strings and a literal "[]" skip parsing, leaving the element of second
                    // unchanged.
                    if (captured.isNotEmpty() && captured != "[]") {
                        ((second as Ref.ObjectRef<Any?>).element) = (third as WebBridge).parseInfo(captured)
                    }
                } catch (e1: Exception) {
                    // Any failure raises retryCount by one and schedules another attempt before
                    // logging; nothing is rethrown, so invoke still returns Unit.
                    val bridge = third as WebBridge
                    bridge.updateRetryCount((bridge.retryCount + 1))
                    bridge.scheduleRetry()
                    AppLogger.instance.log(e1.message)
                }
                Unit
            }

            // Kinds 1 and 6 share disposableEffect, which picks its path by kind again.
            1 -> disposableEffect(value as DisposableEffectScope)

            2 -> {
                (value as p1.d0_2).apply {
                    // Each state must hold a Number; a and b both take the second state's value,
                    // and m takes field a of the third state's p1.n0_2.
                    c = ((first as State<*>).value as Number).toFloat()
                    a = ((second as State<*>).value as Number).toFloat()
                    b = ((second as State<*>).value as Number).toFloat()
                    m = ((third as State<*>).value as p1.n0_2).a
                }
                Unit
            }

            3 -> {
                // Receives a frame time and advances every animation state held in first.
                val frameTimeNanos = (value as Number).toLong()
                val animation = first as m0.e0_2
                // A start time of Long.MIN_VALUE means the animation has not started, and a scale
                // different from the one cached in second forces a restart. Either case resets the
                // start to this frame, sets each state's restart flag h, and caches the new scale.
                if (animation.c == Long.MIN_VALUE || (second as Ref.FloatRef).element != m0.t_2.h((third as CoroutineScope).coroutineContext)) {
                    animation.c = frameTimeNanos
                    val animations = animation.a
                    val size = animations.c
                    if (size > 0) {
                        var index = 0
                        val internal = animations.a_4
                        do {
                            (internal[index] as m0.z_2).h = true
                        } while (++index < size)
                    }
                    (second as Ref.FloatRef).element = m0.t_2.h((third as CoroutineScope).coroutineContext)
                }

                val scale = (second as Ref.FloatRef).element
                // A scale of zero skips the timeline: each state jumps straight to its final value
                // f.d and is flagged for restart.
                if (scale == 0f) {
                    val animations = animation.a
                    val size = animations.c
                    if (size > 0) {
                        var index = 0
                        val internal = animations.a_4
                        do {
                            val animationState = internal[index] as m0.z_2
                            val finalValue = animationState.f.d
                            animationState.e.setValue(finalValue)
                            animationState.h = true
                        } while (++index < size)
                    }
                } else {
                    // Elapsed time is divided by scale; for example, frame 3,000,000 with start
                    // 1,000,000 and scale 2 gives 1,000,000.
                    val playTimeMillis = ((frameTimeNanos - animation.c) / scale).toLong()
                    val animations = animation.a
                    val size = animations.c
                    var allFinished = true
                    if (size > 0) {
                        var index = 0
                        val internal = animations.a_4
                        do {
                            val animationState = internal[index] as m0.z_2
                            // States already finished (g true) are not advanced.
                            if (!animationState.g) {
                                animationState.j.b.setValue(false)
                                // A state flagged for restart records the current play time as its
                                // own start, so its relative time begins at 0.
                                if (animationState.h) {
                                    animationState.h = false
                                    animationState.i = playTimeMillis
                                }

                                val relativePlayTime = (playTimeMillis - animationState.i)
                                // f.b maps relative time to the value written to e, and f.a
                                // decides whether the state has now finished.
                                val convertedValue = animationState.f.b(relativePlayTime)
                                animationState.e.setValue(convertedValue)
                                animationState.g = animationState.f.a(relativePlayTime)
                            }

                            if (!animationState.g) {
                                allFinished = false
                            }
                        } while (++index < size)
                    }

                    // d stays true while any state is unfinished; with no states it becomes false.
                    animation.d.setValue(!allFinished)
                }

                Unit
            }

            5 -> {
                val composeView = value as e2.m0_2
                // Registration runs only for AndroidComposeView: the holder is recorded in both
                // direction maps of its androidViewsHandler and added as a child view.
                if (composeView is AndroidComposeView) {
                    val view = second as w2.f_2
                    val layoutNode = third as e2.u_2
                    val androidViewsHandler = composeView.androidViewsHandler
                    androidViewsHandler.holderToLayoutNode.put(view, layoutNode)
                    androidViewsHandler.addView(view)
                    androidViewsHandler.layoutNodeToHolder.put(layoutNode, view)
                    // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES.
                    view.importantForAccessibility = 1
                    s3.e1_2.k(
                        view,
                        androidx.compose.ui.platform.r_2(layoutNode, composeView, composeView)
                    )
                }

                // Whatever the view type, a non-null root view from first is assigned to the
                // holder.
                val unholdedView = (first as Ref.ObjectRef<View?>).element
                if (unholdedView != null) {
                    (second as w2.f_2).view = unholdedView
                }

                Unit
            }

            6 -> disposableEffect(value as DisposableEffectScope)

            7 -> {
                // The handler in first receives the cause before the channel is closed with it.
                val throwable = value as Throwable?
                (first as (Throwable?) -> Any?).invoke(throwable)
                ((second as ta.c_2).c as Channel<Any?>).close(throwable)
                // Hand every element still queued in the channel to the undelivered-element handler.
                do {
                    // tryReceive still yields buffered elements after close; the loop ends at the
                    // first null result, whether the channel is empty or the element itself is
                    // null.
                    val handled = ((second as ta.c_2).c as Channel<Any?>).tryReceive().getOrNull()?.let {
                        (third as (Any?, Throwable?) -> Any?).invoke(it, throwable)
                        Unit
                    }
                } while (handled != null)
                Unit
            }

            8 -> {
                val resolver = first as o8.e_2
                val observer = second as ViewTreeObserver
                val listener = third as o8.h_2
                // Removing a listener from a dead ViewTreeObserver throws IllegalStateException,
                // so in that case the current observer of resolver.a_4 is used instead.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    resolver.a_4.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                Unit
            }

            else -> {
                // Kinds without their own branch, 4 included, arrive here with an index.
                val index = (value as Number).toInt()
                // An index of 0 yields an empty string.
                if (index == 0) {
                    ""
                } else {
                    val prefix = first as String
                    val total = ((prefix.length + (second as String).length))
                    val suffix = third as String
                    // An index below the combined length of prefix, second and suffix returns the
                    // trimmed prefix cut at index and trimmed again. For example, prefix "ab  ",
                    // second "cd", suffix "ef" and index 3 give total 6; 3 < 8, so "ab".take(3)
                    // returns "ab".
                    if (index < (total + suffix.length)) {
                        val removeSuffix = prefix.trimEnd()
                        return removeSuffix.take(
                            Math.min(index, prefix.length)
                        ).trimEnd()
                    }

                    // An index at or past the combined length returns the result of g_2.x called
                    // with second, suffix and prefix.
                    com.moloco.sdk.internal.ortb.g_2.x(second as String, suffix, prefix)
                }
            }
        }
    }

    /**
     * Kind 1 calls first.a(second, third) and returns third wrapped by t.b with 0. Any other kind
     * wraps third in m0.a0_2 with 19, passes that with second to first.a, and returns the result
     * wrapped by t.b with 4.
     */
    fun disposableEffect(value: DisposableEffectScope): DisposableEffectResult {
        return if (kind == 1) {
            (first as androidx.activity.r_2).a((second as androidx.lifecycle.u_2), (third as t.d_2))
            return t.b((third as t.d_2), 0)
        } else {
            val m0Var = m0.a0_2((third as e2.q0_2), 19)
            (t.b((first as h1.d_2).a((second as String), m0Var), 4))
        }
    }
}
