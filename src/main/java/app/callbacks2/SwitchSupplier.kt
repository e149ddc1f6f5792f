/*
 * Maps an opcode to one factory or getter call and returns its result, repeating the call on every
 * invoke with no caching here. Most opcodes call static members of SDK classes. A few build values
 * directly: the current wall-clock time in milliseconds, an HTTP helper from engine and user-agent
 * defaults, a Ktor HttpClient set up by ConfigBlock(21), and a composite object built around one
 * shared JSON instance. Any opcode above 28 falls to the last branch.
 */
package app.callbacks2

import com.inmobi.media.Yg
import com.inmobi.media.bk_2
import com.inmobi.media.e_2
import com.inmobi.media.gi_2
import com.inmobi.media.j9_2
import com.inmobi.media.l4_2
import com.inmobi.media.p6_2
import com.inmobi.media.q6_2
import com.inmobi.media.x9_2
import com.inmobi.media.xi_2
import com.inmobi.media.y3_2
import com.inmobi.media.yh_2
import com.inmobi.media.z5_2
import com.moloco.sdk.acm.http.f_2
import com.moloco.sdk.internal.n_2
import com.moloco.sdk.internal.o
import com.moloco.sdk.internal.ortb.model.b
import com.moloco.sdk.internal.ortb.model.e1_2
import com.moloco.sdk.internal.ortb.model.g1_2
import com.moloco.sdk.internal.ortb.model.h_2
import com.moloco.sdk.internal.ortb.model.q_2
import configlambdas.ConfigBlock
import functions.Producer as Invokable0
import io.ktor.client.HttpClient

class SwitchSupplier(
    @JvmField val opcode: Int,
) : Invokable0 {
    override fun invoke(): Any? =
        when (opcode) {
            0 -> Yg.c()
            1 -> bk_2.c()
            2 -> e_2.a()
            3 -> gi_2.y()
            4 -> gi_2.A()
            5 -> gi_2.f()
            6 -> j9_2.a()
            7 -> l4_2.a()
            8 -> p6_2.a()
            9 -> q6_2.a()
            10 -> q6_2.c()
            11 -> q6_2.e()
            12 -> q6_2.b()
            13 -> q6_2.d()
            14 -> q6_2.f()
            15 -> x9_2.b()
            16 -> xi_2.a()
            17 -> y3_2.b()
            18 -> yh_2.a()
            19 -> z5_2.C()
            20 -> z5_2.c()
            21 -> z5_2.a()
            22 -> z5_2.D()
            23 -> z5_2.d()
            24 -> z5_2.b()
            25 -> System.currentTimeMillis()
            26 -> f_2(com.moloco.sdk.acm.http.HttpDefaults.engine, com.moloco.sdk.acm.http.HttpDefaults.userAgent)
            // Each invoke creates a new HttpClient instead of reusing one.
            27 -> HttpClient(ConfigBlock(21))
            28 -> {
                val json = n_2.c
                // The same instance fills the first two slots.
                val h = h_2(json)
                g1_2(h, h, b(json), e1_2(json), q_2())
            }
            else -> o(com.moloco.sdk.service_locator.j_2.b())
        }
}
