/*
 * Parses the string stored under key as a JSON object; blank or unparsable values give an empty
 * object.
 */
package app.analytics

import logging.DebugLog
import org.json.JSONObject

internal suspend fun loadStaticSuperProps(store: AnalyticsStore, key: String): JSONObject {
    val value = store.readString(key)
    return try {
        if (value.isBlank()) JSONObject() else JSONObject(value)
    } catch (e: Throwable) {
        DebugLog.e("getStaticSuperProperties", e)
        JSONObject()
    }
}
