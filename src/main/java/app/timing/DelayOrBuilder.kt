/*
 * Kind 0 sleeps for the given number of milliseconds and returns Unit; any other kind casts its
 * argument to Context and returns a new ContextService.
 */
package app.timing

import android.content.Context

class DelayOrBuilder(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> Thread.sleep((p1 as Number).toLong())
            else -> return ContextService(p1 as Context)
        }
        return Unit
    }

    companion object {
        val SLEEPER = DelayOrBuilder(0)
        val BUILDER = DelayOrBuilder(1)
    }
}
