/*
 * Reads the install referrer through the owner's client, saves the parsed info when it holds any
 * data, and then closes the client connection.
 */
package io.bidmachine

import android.content.Context

import com.android.installreferrer.api.InstallReferrerClient

import ok.ErrorReporter
import zg.z1_2
import task.SafeTask

class InstallReferrerTask(
    val owner: InstallReferrerFetcher,
    val type: Int
) : SafeTask {

    override fun execute() {
        val holder = owner.state
        // Only type 0 reads the referrer, but every type ends the connection afterwards, including
        // after a reported failure.
        if (type == 0) {
            try {
                val parser = holder.provider as InstallInfoProvider
                val response = (holder.client as InstallReferrerClient).installReferrer
                val info = parser.toInstallInfo(response)
                // Saving is skipped when every field is null and every timestamp is null or zero;
                // a timestamp of 0 counts the same as a missing one.
                if (info.installReferrerUrl == null &&
                    info.installVersion == null &&
                    !((info.installReferrerClickSec ?: 0L).let { it != 0L }) &&
                    !((info.installBeginSec ?: 0L).let { it != 0L }) &&
                    !((info.installReferrerClickServerSec ?: 0L).let { it != 0L }) &&
                    !((info.installBeginServerSec ?: 0L).let { it != 0L }) &&
                    info.isGooglePlayInstant == null
                ) {
                    // skip saving
                } else {
                    parser.installInfo = info
                    // The parsed info is kept in memory before the preferences write, and any
                    // failure while editing or applying is ignored, so the in-memory value stays
                    // set even if saving fails.
                    val prefs = z1_2.Q0(holder.context as Context)
                    val transform = SaveInstallInfo(info)
                    try {
                        val editor = prefs.edit()
                        transform.invoke(editor)
                        editor.apply()
                    } catch (e: Throwable) { }
                }
            } catch (th: Throwable) {
                // Failures while reading or parsing are reported and do not stop the connection
                // from being ended.
                ErrorReporter.report(th)
            }
        }
        (holder.client as InstallReferrerClient).endConnection()
    }
}
