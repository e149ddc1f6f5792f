/*
 * Returns the string stored under "user_set_once_props" through AnalyticsStore.readString.
 */
package app.analytics

internal suspend fun loadUserSetOnce(store: AnalyticsStore): String = store.readString("user_set_once_props")
