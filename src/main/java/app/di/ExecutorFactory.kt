/*
 * Turns an Executor fetched from c into a coroutine dispatcher through v0_2.o0, with ordinal
 * choosing which pg class keys the lookup alongside Executor. The interface method a simply
 * delegates to createDispatcher. The companion exposes four shared instances with ordinals 0 to 3.
 */
package app.di

import ch.c_2

import kotlinx.coroutines.CoroutineDispatcher as y_2

import io.ktor.utils.io.v0_2

import java.util.concurrent.Executor

import pg.b
import pg.d_2

import qg.e_2
import qg.q_2

class ExecutorFactory(
    val ordinal: Int,
) : e_2 {

    override fun a(c: c_2): Any = createDispatcher(c)

    /**
     * Ordinals 0, 1 and 2 select pg.a, pg.c_2 and b as the key class; the cast fails with
     * ClassCastException if the lookup yields something other than an Executor.
     */
    fun createDispatcher(c: c_2): y_2 = when (ordinal) {
        0 -> {
            val executor = c.g(
                q_2(
                    pg.a::class.java,
                    Executor::class.java,
                )
            ) as Executor
            v0_2.o0(executor)
        }

        1 -> {
            val executor = c.g(
                q_2(
                    pg.c_2::class.java,
                    Executor::class.java,
                )
            ) as Executor
            v0_2.o0(executor)
        }

        2 -> {
            val executor = c.g(
                q_2(
                    b::class.java,
                    Executor::class.java,
                )
            ) as Executor
            v0_2.o0(executor)
        }

        else -> {
            // Every other ordinal, negative ones included, uses d_2, so scheduledQualifier with
            // ordinal 3 takes this branch.
            val executor = c.g(
                q_2(
                    d_2::class.java,
                    Executor::class.java,
                )
            ) as Executor
            v0_2.o0(executor)
        }
    }

    companion object {
        @JvmField val ioQualifier = ExecutorFactory(0)
        @JvmField val computeQualifier = ExecutorFactory(1)
        @JvmField val blockingQualifier = ExecutorFactory(2)
        @JvmField val scheduledQualifier = ExecutorFactory(3)
    }
}
