/*
 * Forwards a PixelCopy result code to one of two handlers by opcode, casting the stored slots to a
 * BooleanRef and a tg_2 for opcode 0, or to a one-argument callback and a Bitmap otherwise.
 */
package app.callbacks2

import android.graphics.Bitmap
import android.view.PixelCopy
import com.inmobi.media.tg_2
import com.vungle.ads.internal.util.l_2
import functions.Invokable1
import kotlin.jvm.internal.Ref.BooleanRef as a0_2

class SwitchPixelCopyListener(
    @JvmField val opcode: Int,
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        when (opcode) {
            0 -> tg_2.a(p1 as a0_2, p2 as tg_2, copyResult)
            else -> l_2.a(p1 as Invokable1, p2 as Bitmap, copyResult)
        }
    }
}
