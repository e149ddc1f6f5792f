/*
 * Captures a pull parser, a BooleanRef, a Kl instance, two ObjectRefs and a list. On invoke it
 * passes them all, in that order, to Kl.a and returns the result.
 */
package app.callbacks2

import com.inmobi.media.Kl
import functions.Producer as Invokable0
import kotlin.jvm.internal.Ref.BooleanRef as a0_2
import kotlin.jvm.internal.Ref.ObjectRef as f0_2
import org.xmlpull.v1.XmlPullParser

class XmlAllParseTask(
    @JvmField val xmlPullParser: XmlPullParser,
    @JvmField val ref: a0_2,
    @JvmField val kl: Kl,
    @JvmField val firstRef: f0_2<*>,
    @JvmField val secondRef: f0_2<*>,
    list: ArrayList<*>,
) : Invokable0 {
    /**
     * Keeps the constructor's ArrayList as the same object, not a copy, typed as a read-only List.
     */
    @JvmField
    val list: List<*> = list

    override fun invoke(): Any? =
        Kl.a(
            xmlPullParser,
            ref,
            kl,
            firstRef,
            secondRef,
            list
        )
}
