/*
 * Holds one untyped target, an integer kind and a signaled flag, and uses them in three roles
 * depending on which method is called. As a transition provider it casts the target to
 * TransitionConfig and turns a view plus a fade mode into start and end ViewTransform values,
 * routing cases through computeTransform and falling back to snapshot of the view's current state.
 * As a menu callback it casts the target to MenuHolder, forwarding open events and tidying the
 * action menu view before reporting the panel closed. The same signaled flag also serves as a
 * latch that await, trySignal and reset guard with the object's monitor.
 */
package app.transition

import android.view.View
import androidx.appcompat.widget.ActionMenuView
import app.config.Constants
import app.config.Defaults
import app.config.Fallback
import app.overlay.EdgeSide
import app.overlay.FadeMode
import app.overlay.Holder
import app.overlay.Marker
import app.overlay.TransitionConfig
import app.overlay.Transform
import app.util.DimenUtils
import app.util.TransformAnchors
import b0.o
import b0.z_2
import com.moloco.sdk.internal.e_2
import com.moloco.sdk.internal.f_2

/**
 * kind records which constructor built the instance (3 float, 4 e_2, 7 config, 8 marker); none of
 * the methods shown read it.
 */
class MenuTransition(target: Any?, var kind: Int) : z_2, f_2,
    TransitionProvider {
    /**
     * target is set only in init, and each override casts it to the type it expects, so a method
     * whose cast does not match the stored target throws ClassCastException.
     */
    var target: Any?
    var signaled: Boolean = false

    constructor(context: e_2) : this(context, 4)

    constructor(config: TransitionConfig, signaled: Boolean) : this(config, 7) {
        this.signaled = signaled
    }

    constructor(marker: Marker, signaled: Boolean) : this(marker, 8) {
        this.signaled = signaled
    }

    /**
     * Delegates with signaled false, so the flag starts cleared.
     */
    constructor(holder: Holder) : this(holder, false)

    constructor(value: Float?, signaled: Boolean) : this(value, 3) {
        this.signaled = signaled
    }

    // Kinds 2, 5 and 6 keep their own value; every other kind becomes 1.
    constructor(kind: Int) : this(
        when (kind) {
            2 -> Constants.instance
            5 -> Defaults.instance
            6 -> null
            else -> Fallback.instance
        }, if (kind == 2 || kind == 5 || kind == 6) kind else 1
    )

    /**
     * Keeps the view's current translation; when signaled is set, alpha is forced to 0 instead of
     * being read from the view.
     */
    fun snapshot(view: View): ViewTransform {
        return ViewTransform(
            alpha = if (signaled) 0f else view.alpha,
            translationX = view.translationX,
            translationY = view.translationY
        )
    }

    init {
        this.target = target
    }

    override fun resolveStart(view: View, eventType: FadeMode): ViewTransform {
        val transitionConfig = target as TransitionConfig
        val config = transitionConfig.transform
        return when (eventType) {
            FadeMode.Fade -> {
                // A missing alpha defaults to fully opaque.
                val alpha: Float = transitionConfig.alpha.value ?: 1f
                val context = view.context
                val offsetX: Float =
                    DimenUtils.toPixels(context, config.offsetX)
                ViewTransform(
                    alpha,
                    offsetX,
                    DimenUtils.toPixels(
                        context,
                        config.offsetY
                    )
                )
            }

            FadeMode.Slide -> {
                // The start of a slide uses the side opposite the configured one, with Left when
                // none is set. With no animation entry, refEdge is null and the style is 0, so
                // computeTransform returns a snapshot.
                val animConfig = transitionConfig.animations[eventType]
                computeTransform(
                    view,
                    config,
                    animConfig?.style ?: 0,
                    animConfig?.let { (it.side ?: EdgeSide.Left).opposite() }
                )
            }
        }
    }

    override fun resolveEnd(view: View, eventType: FadeMode): ViewTransform {
        val config = target as TransitionConfig
        return when (eventType) {
            FadeMode.Fade -> {
                // The end of a fade uses the configured side itself rather than its opposite.
                val animConfig = config.animations[eventType]
                computeTransform(
                    view,
                    config.transform,
                    animConfig?.style ?: 0,
                    animConfig?.let { it.side ?: EdgeSide.Left }
                )
            }

            FadeMode.Slide -> snapshot(view)
        }
    }

    fun computeTransform(
        view: View,
        config: Transform,
        style: Int,
        refEdge: EdgeSide?
    ): ViewTransform {
        // A style of 0 means no style is set.
        val kind =
            if (style == 0) -1 else TransitionMappings.kindOrder[style - 1]
        val layoutRect: ViewTransform
        // Kind 1 zeroes alpha and keeps the current translation. Any kind other than 1 or 2, or
        // kind 2 without a reference edge, returns a plain snapshot.
        if (kind != 1) {
            if (kind != 2 || refEdge == null) {
                return snapshot(view)
            }
            val context = view.context
            val parent = view.parent
            val parentView = if (parent is View) parent else null
            val outsetLeft: Float =
                DimenUtils.toPixels(context, config.outsetLeft)
            val outsetRight: Float =
                DimenUtils.toPixels(context, config.outsetRight)
            val outsetTop: Float =
                DimenUtils.toPixels(context, config.outsetTop)
            val outsetBottom: Float =
                DimenUtils.toPixels(context, config.outsetBottom)
            val width: Int =
                DimenUtils.toPixels(context, config.posX)
            val height: Int =
                DimenUtils.toPixels(context, config.posY)
            // A non-positive posX or posY means no size is configured, and the measured size is
            // used instead.
            val missingSize = (width <= 0 || height <= 0)
            // When the measured size is also zero, the view is made VISIBLE just long enough for
            // its parent to be re-measured with EXACTLY specs at the parent's current size. Its
            // old visibility is then restored, so measuredWidth and measuredHeight below hold real
            // values.
            if (missingSize && (view.measuredWidth == 0 || view.measuredHeight == 0)) {
                val visibility: Int = view.visibility
                view.visibility = View.VISIBLE
                if (parentView != null) {
                    val parentSpecWidth = parentView.measuredWidth
                    val parentSpecHeight = parentView.measuredHeight
                    parentView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            parentSpecWidth,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            parentSpecHeight,
                            View.MeasureSpec.EXACTLY
                        )
                    )
                }
                view.visibility = visibility
            }
            val configuredWidth: Float? = width.toFloat().let { if (it > 0f) it else null }
            val effectiveWidth: Float = configuredWidth ?: view.measuredWidth.toFloat()
            val configuredHeight: Float? = height.toFloat().let { if (it > 0f) it else null }
            val effectiveHeight: Float = configuredHeight ?: view.measuredHeight.toFloat()
            var translationX: Float =
                DimenUtils.toPixels(context, config.offsetX)
            var translationY: Float =
                DimenUtils.toPixels(context, config.offsetY)
            // Without a View parent, the view's own effective size is used as the parent size.
            val parentWidth: Float =
                (parentView?.measuredWidth ?: effectiveWidth.toInt()).toFloat()
            val parentHeight: Float =
                (parentView?.measuredHeight ?: effectiveHeight.toInt()).toFloat()
            // Example: an edge mapped to 1, anchor case 3, parent width 1080 and effective width
            // 200 give translationX = (1080 + 200) / 2 = 640. Unmatched anchors leave the
            // configured offset.
            when (TransitionMappings.edgeSideMap[refEdge.ordinal]) {
                1 -> {
                    val anchor = TransformAnchors.horizontalAnchor(config)
                    when (if (anchor == null) -1 else TransitionMappings.anchorSideMap[anchor.ordinal]) {
                        1 -> translationX = parentWidth - outsetLeft
                        2 -> translationX = effectiveWidth - outsetRight
                        3 -> translationX = (parentWidth + effectiveWidth) / 2f
                    }
                }

                2 -> {
                    val anchor = TransformAnchors.horizontalAnchor(config)
                    when (if (anchor == null) -1 else TransitionMappings.anchorSideMap[anchor.ordinal]) {
                        1 -> translationX = -effectiveWidth - outsetLeft
                        2 -> translationX = -parentWidth - outsetRight
                        3 -> translationX = -(parentWidth + effectiveWidth) / 2f
                    }
                }
            }
            // Works like the horizontal pass, using anchor cases 4 to 6. For example, edge 4,
            // anchor case 4, effective height 300 and outsetTop 20 give translationY = -320. Edges
            // mapped to 1 or 2 leave translationY at the configured offset.
            when (TransitionMappings.edgeSideMap[refEdge.ordinal]) {
                3 -> {
                    val anchor = TransformAnchors.verticalAnchor(config)
                    when (if (anchor == null) -1 else TransitionMappings.anchorSideMap[anchor.ordinal]) {
                        4 -> translationY = parentHeight - outsetTop
                        5 -> translationY = effectiveHeight - outsetBottom
                        6 -> translationY = (parentHeight + effectiveHeight) / 2f
                    }
                }

                4 -> {
                    val anchor = TransformAnchors.verticalAnchor(config)
                    when (if (anchor == null) -1 else TransitionMappings.anchorSideMap[anchor.ordinal]) {
                        4 -> translationY = -effectiveHeight - outsetTop
                        5 -> translationY = -parentHeight - outsetBottom
                        6 -> translationY = -(parentHeight + effectiveHeight) / 2f
                    }
                }
            }
            // Only the translation changes; alpha stays as the view currently has it.
            return ViewTransform(
                alpha = view.alpha,
                translationX = translationX,
                translationY = translationY
            )
        } else {
            layoutRect = ViewTransform(
                alpha = 0f,
                translationX = view.translationX,
                translationY = view.translationY
            )
        }
        return layoutRect
    }

    /**
     * Passes 108 and the menu to the holder callback's onMenuOpened and always returns true.
     */
    override fun s(menu: o): Boolean {
        (target as MenuHolder).callback.onMenuOpened(108, menu)
        return true
    }

    /**
     * Here signaled acts as a reentrancy guard: a call made while an earlier one is still running
     * returns at once, and the flag is cleared at the end so later close events are handled again.
     * Because the latch methods share this flag, a latch left signaled by trySignal makes this
     * method return immediately.
     */
    override fun b(menu: o, allMenusAreClosing: Boolean) {
        if (signaled) {
            return
        }
        signaled = true
        val holder = target as MenuHolder
        val menuHost = holder.actionBarHost.menuHost
        val menuView: ActionMenuView? = menuHost.menuView

        // A null menu view or presenter skips only the popup step; onPanelClosed is still called.
        if (menuView != null) {
            val presenter = menuView.t
            if (presenter != null) {
                presenter.j()
                val subMenuPopup = presenter.t

                if (subMenuPopup != null && subMenuPopup.b()) {
                    subMenuPopup.j.dismiss()
                }
            }
        }

        val callback = holder.callback
        callback.onPanelClosed(108, menu)
        signaled = false
    }

    /**
     * Blocks until trySignal sets the flag. The loop re-checks after every wake, so spurious
     * wakeups do not end the wait, and an interrupt propagates as InterruptedException.
     */
    @Throws(InterruptedException::class)
    fun await() {
        synchronized(this) {
            while (!signaled) {
                (this as Object).wait()
            }
        }
    }

    /**
     * Waits the same way, but records interrupts and restores the thread's interrupt status once
     * the flag is seen, so the interruption is not lost.
     */
    fun awaitUninterruptibly() {
        synchronized(this) {
            var interrupted = false
            while (!signaled) {
                try {
                    (this as Object).wait()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * Clears the flag under the monitor so the next trySignal succeeds again; threads already
     * released are not affected.
     */
    fun reset() {
        synchronized(this) { signaled = false }
    }

    val isSignaled: Boolean
        get() {
            synchronized(this) {
                return signaled
            }
        }

    /**
     * Only the first call after construction or reset returns true and wakes all waiters; later
     * calls return false without notifying.
     */
    fun trySignal(): Boolean {
        synchronized(this) {
            if (signaled) return false
            signaled = true
            (this as Object).notifyAll()
            return true
        }
    }
}
