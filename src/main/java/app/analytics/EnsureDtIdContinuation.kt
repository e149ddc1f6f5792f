/*
 * Stores dtId under "dt_id" only while the saved value is empty.
 */
package app.analytics

internal suspend fun ensureDtId(store: AnalyticsStore, dtId: String) {
    val existing = store.readString("dt_id")
    if (existing.length == 0) {
        AnalyticsStore.writeValue(store, "dt_id", dtId)
    }
}
