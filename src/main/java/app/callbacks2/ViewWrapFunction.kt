/*
 * Applies one of several operations to a fixed view, chosen by opcode. Opcodes 0 and 1 pass the
 * view and an oi_2 argument to Ln. Any other opcode expects a Context and returns a new
 * FrameLayout that holds the view.
 */
package app.callbacks2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.inmobi.media.Ln
import com.inmobi.media.oi_2
import functions.Invokable1

class ViewWrapFunction(
    @JvmField val view: View,
    @JvmField val opcode: Int,
) : Invokable1 {
    override fun invoke(arg: Any?): Any? =
        when (opcode) {
            0 -> Ln.a(view, (arg as oi_2))
            1 -> Ln.b(view, (arg as oi_2))
            else -> {
                val context = arg as Context
                // Wraps the view in a FrameLayout that it fills completely.
                val group: ViewGroup = FrameLayout(context)
                // Android's addView throws IllegalStateException if the view already has a parent,
                // so the view must be detached before this branch runs.
                group.addView(
                    view,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                group
            }
        }
}
