/*
 * Defers one of two Kl.a overloads over a pull parser. The public constructors differ only in
 * parameter order, and that order sets the opcode, which later picks the overload. Both calls take
 * the same four values, with the Kl instance and the first BooleanRef swapped in position.
 */
package app.callbacks2

import com.inmobi.media.Kl
import functions.Producer as Invokable0
import kotlin.jvm.internal.Ref.BooleanRef as a0_2
import org.xmlpull.v1.XmlPullParser

class XmlFirstParseTask private constructor(
    @JvmField val opcode: Int,
    @JvmField val xmlPullParser: XmlPullParser,
    @JvmField val kl: Kl,
    @JvmField val firstRef: a0_2,
    @JvmField val secondRef: a0_2,
) : Invokable0 {
    constructor(
        xmlPullParser: XmlPullParser,
        kl: Kl,
        firstRef: a0_2,
        secondRef: a0_2,
    ) : this(0, xmlPullParser, kl, firstRef, secondRef)

    constructor(
        xmlPullParser: XmlPullParser,
        firstRef: a0_2,
        kl: Kl,
        secondRef: a0_2,
    ) : this(1, xmlPullParser, kl, firstRef, secondRef)

    override fun invoke(): Any? =
        when (opcode) {
            0 -> Kl.a(xmlPullParser, kl, firstRef, secondRef)
            else -> Kl.a(xmlPullParser, firstRef, kl, secondRef)
        }
}
