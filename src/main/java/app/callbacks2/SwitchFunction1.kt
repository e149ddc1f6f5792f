/*
 * Runs a one-argument callback that carries a Long. Opcode 0 passes that Long with an I2 to q_2.a.
 * Every other opcode stores it as requestTimeoutMillis on a Ktor HttpTimeoutConfig and returns
 * Unit.
 */
package app.callbacks2

import com.inmobi.media.I2
import com.inmobi.media.q_2
import functions.Invokable1
import io.ktor.client.plugins.HttpTimeoutConfig as TimeoutConfig

class SwitchFunction1(
    @JvmField val p1: Long,
    @JvmField val opcode: Int,
) : Invokable1 {
    override fun invoke(p2: Any?): Any? =
        when (opcode) {
            0 -> q_2.a(p1, (p2 as I2))
            // Opcode 1 and the else branch act the same way, and the Long is widened to Long? to
            // fit the property.
            1 -> {
                val config = p2 as TimeoutConfig
                val timeout: Long? = p1
                config.requestTimeoutMillis = timeout
                Unit
            }
            else -> {
                val config = p2 as TimeoutConfig
                val timeout: Long? = p1
                config.requestTimeoutMillis = timeout
                Unit
            }
        }
}
