/*
 * Defers one of two Kl.a overloads over a pull parser. The public constructor's parameter types
 * choose the opcode, and the shared fields store the values under general types. Opcode 0 holds an
 * ObjectRef and two lists, opcode 1 holds two BooleanRefs and one list, and invoke casts the
 * fields back to match.
 */
package app.callbacks2

import com.inmobi.media.Kl
import functions.Producer as Invokable0
import java.io.Serializable
import kotlin.jvm.internal.Ref.BooleanRef as a0_2
import kotlin.jvm.internal.Ref.ObjectRef as f0_2
import org.xmlpull.v1.XmlPullParser

class XmlListParseTask private constructor(
    @JvmField val opcode: Int,
    @JvmField val xmlPullParser: XmlPullParser,
    @JvmField val kl: Kl,
    @JvmField val list: List<*>,
    @JvmField val ref: Serializable,
    @JvmField val payload: Any,
) : Invokable0 {
    constructor(
        xmlPullParser: XmlPullParser,
        kl: Kl,
        list: ArrayList<*>,
        ref: f0_2<*>,
        payload: ArrayList<*>,
    ) : this(0, xmlPullParser, kl, list, ref, payload)

    constructor(
        xmlPullParser: XmlPullParser,
        kl: Kl,
        payload: a0_2,
        ref: a0_2,
        list: ArrayList<*>,
    ) : this(1, xmlPullParser, kl, list, ref, payload)

    override fun invoke(): Any? =
        when (opcode) {
            // These casts match exactly what each public constructor stored for its opcode, so the
            // two paths must stay paired with their constructors.
            0 -> Kl.a(xmlPullParser, kl, list, ref as f0_2<*>, payload as List<*>)
            else -> Kl.a(
                xmlPullParser,
                kl,
                payload as a0_2,
                ref as a0_2,
                list
            )
        }
}
