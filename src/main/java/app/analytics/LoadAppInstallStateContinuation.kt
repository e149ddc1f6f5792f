/*
 * Reads the app-install insert flag through AnalyticsStore.readFlag, returned as Any.
 */
package app.analytics

internal suspend fun loadAppInstallState(store: AnalyticsStore): Any = AnalyticsStore.readFlag(store, "app_install_insert_state")
