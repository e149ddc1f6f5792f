/*
 * Returns the string stored under "dt_id", which ensureDtId fills once.
 */
package app.analytics

internal suspend fun loadDtId(store: AnalyticsStore): String = store.readString("dt_id")
