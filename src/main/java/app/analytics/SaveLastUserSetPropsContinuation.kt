/*
 * Stores the string that loadLastUserSetProps returns, under "last_user_set_props".
 */
package app.analytics

internal suspend fun saveLastUserSetProps(store: AnalyticsStore, value: String) {
    AnalyticsStore.writeValue(store, "last_user_set_props", value)
}
