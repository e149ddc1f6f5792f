/*
 * Defers a Kl call on a pull parser, a Kl instance and a BooleanRef: opcode 0 calls Kl.b, and any
 * other opcode calls Kl.a with the same three arguments.
 */
package app.callbacks2

import com.inmobi.media.Kl
import functions.Producer as Invokable0
import kotlin.jvm.internal.Ref.BooleanRef as a0_2
import org.xmlpull.v1.XmlPullParser

class XmlSimpleParseTask(
    @JvmField val xmlPullParser: XmlPullParser,
    @JvmField val kl: Kl,
    @JvmField val ref: a0_2,
    @JvmField val opcode: Int,
) : Invokable0 {
    override fun invoke(): Any? =
        when (opcode) {
            0 -> Kl.b(xmlPullParser, kl, ref)
            else -> Kl.a(xmlPullParser, kl, ref)
        }
}
