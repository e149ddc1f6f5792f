/*
 * Zero-argument lambda that returns one context-bound object per call, chosen by variant. Variant
 * 0 gives the input method manager, 1 the renderer cache holder, 2 the result of loading that
 * holder, 3 an OverlayView with a click listener, and any other value an OverlayPanel.
 */
package app.textinput

import ads.bidmachine.RendererCacheHolder
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import rendering.RendererLoader
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda
import overlay.OverlayClickListener
import overlay.OverlayPanel
import ui.OverlayView

class ServiceLambda(
    val context: Context,
    val variant: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (variant) {
            0 -> context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            1 -> RendererCacheHolder.getInstance(context)
            2 -> {
                val loaded = RendererLoader.loaded
                // The value of the block, and so of invoke, is whatever RendererLoader.load
                // returns for the holder.
                RendererLoader.load(RendererCacheHolder.getInstance(context))
            }

            3 -> {
                val view: View = OverlayView(context)
                view.setOnClickListener(OverlayClickListener())
                view
            }
            else -> OverlayPanel(context)
        }
    }
}
