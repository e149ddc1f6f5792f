/*
 * Returns the string that saveLastUserSetProps stores under "last_user_set_props".
 */
package app.analytics

internal suspend fun loadLastUserSetProps(store: AnalyticsStore): String = store.readString("last_user_set_props")
