/*
 * Adapts a record write to a one-argument function over a database connection, chosen by mode.
 * Mode 0 runs the update statement built by the holder's target adapter and returns how many rows
 * changed. Any other mode hands the record to the holder's insert adapter.
 */
package app.support2

import app.db.driver.Connection
import storage.StatementAdapter
import support.InsertAdapter

/** Mode 0 runs the update statement and then reads the changed-row count; any other mode inserts. */
class ConnectionAction(
    val holder: SharedHelper,
    val value: AdStatRecord?,
    val mode: Int,
) : (Any?) -> Any? {
    override operator fun invoke(argument: Any?): Any? {
        when (mode) {
            0 -> {
                val connection = argument as Connection
                val adapter = holder.target as StatementAdapter
                // A null record skips the statement entirely, and mode 0 then returns null instead
                // of a count.
                if (value != null) {
                    connection.prepare(adapter.createQuery()).use {
                        adapter.bind(it, value)
                        it.step()
                    }
                    // changes() is the SQLite function that reports the rows touched by the latest
                    // statement on this same connection, so it must run here, right after the
                    // update has stepped.
                    return connection.prepare("SELECT changes()").use {
                        it.step()
                        it.getLong(0)
                    }
                }
                return null
            }
            else -> {
                val connection = argument as Connection
                (holder.holder as InsertAdapter).insert(connection, value)
                return null
            }
        }
    }
}
