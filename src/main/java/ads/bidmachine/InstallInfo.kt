/*
 * Carries install source and timing values as nullable fields, so any one may be absent.
 */
package ads.bidmachine

data class InstallInfo(
    val installReferrerUrl: String?,
    val installVersion: String?,
    val installReferrerClickSec: Long?,
    val installBeginSec: Long?,
    val installReferrerClickServerSec: Long?,
    val installBeginServerSec: Long?,
    val isGooglePlayInstant: Boolean?,
)
