/*
 * Supplies a JSONObject predicate that accepts every input, plus one shared instance for reuse.
 */
package app.util

import org.json.JSONObject

/**
 * Filter that always returns true.
 */
class AlwaysTrueFilter : Function1<JSONObject, Boolean> {
    override fun invoke(type: JSONObject): Boolean {
        return true
    }

    companion object {
        @JvmField
        val ALWAYS_TRUE: AlwaysTrueFilter = AlwaysTrueFilter()
    }
}
