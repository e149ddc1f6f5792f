/*
 * Stores the upload flag under "enable_upload" through AnalyticsStore.writeBool.
 */
package app.analytics

internal suspend fun saveEnableUpload(store: AnalyticsStore, value: Boolean) {
    AnalyticsStore.writeBool(store, "enable_upload", value)
}
