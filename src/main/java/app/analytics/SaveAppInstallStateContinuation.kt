/*
 * Stores the app-install insert flag that loadAppInstallState reads back.
 */
package app.analytics

internal suspend fun saveAppInstallState(store: AnalyticsStore, value: Boolean) {
    AnalyticsStore.writeBool(store, "app_install_insert_state", value)
}
