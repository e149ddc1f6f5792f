/*
 * Keeps a lock-guarded FIFO queue of wrapped commands and a single active slot, handing at most
 * one item to the delegate per scheduleNext call.
 */
package app.transition

import app.util.Task2
import java.util.ArrayDeque
import java.util.concurrent.Executor

// Runs submitted tasks one at a time on the delegate executor.
class SerialExecutor(executor: Executor, val mode: Int) : Executor {

    val delegate: Executor = executor

    val tasks = ArrayDeque<Runnable>()
    val lock = Any()

    var active: Runnable? = null

    override fun execute(command: Runnable) {
        // Both modes wrap the command in Task2 with different arguments and append it to the tail.
        when (mode) {
            0 -> synchronized(lock) {
                tasks.add(Task2(4, this, command))
                if (active == null) scheduleNext()
            }

            else -> synchronized(lock) {
                tasks.offer(Task2(19, command, this))
                if (active == null) scheduleNext()
            }
        }
    }

    /**
     * Polling an empty queue sets active back to null, so the next execute restarts the chain.
     */
    fun scheduleNext() {
        synchronized(lock) {
            active = tasks.poll()
            active?.let(delegate::execute)
        }
    }
}
