/*
 * Maps an integer selector to a value produced on each call: fixed log messages for privacy-sheet
 * and web view callbacks, a named logger, Unit, fresh empty collections, or the results of other
 * calls. MraidController passes instances wherever a Function0 is expected, using selectors 0 and
 * 1 for its privacy-sheet errors.
 */
package app.mraid

import io.bidmachine.h1_2
import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import org.slf4j.LoggerFactory

/**
 * Supplies a fixed message or value chosen by [selector].
 */
internal class ConstantSupplier(private val selector: Int) : Function0<Any?> {
    /**
     * Each call evaluates its branch again, so selectors 10 to 12 return a new empty collection
     * every time rather than a shared one.
     */
    override fun invoke(): Any? =
        when (selector) {
            0 -> "data is null or empty"
            1 -> "data must be base64 encoded json"
            2 -> "onRenderProcessGone"
            3 -> "onPageStarted"
            4 -> "onPageFinished"
            5 -> h1_2.O()
            6 -> LoggerFactory.getLogger("io.ktor.client.plugins.SaveBody")
            7 -> {
                Unit
            }

            8 -> {
                Unit
            }

            9 -> {
                Unit
            }

            10 -> {
                LinkedHashMap<Any, Any>()
            }

            11 -> {
                ArrayList<Any>()
            }

            12 -> {
                ArrayList<Any>()
            }

            13 -> {
                rs.c0_2("io.ktor.util.date.WeekDay", WeekDay.values())
            }

            14 -> {
                rs.c0_2("io.ktor.util.date.Month", Month.values())
            }

            15 -> {
                ss.v_2.b
            }

            16 -> {
                ss.s_2.b
            }

            17 -> {
                ss.q_2.b
            }

            18 -> {
                ss.u_2.b
            }

            else -> {
                // Any selector outside 0 to 18, including a negative one, falls through to this
                // branch.
                ss.e_2.b
            }
        }
}
