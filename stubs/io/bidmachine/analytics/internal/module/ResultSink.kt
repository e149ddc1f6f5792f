// Stand-in for BidMachine analytics' ResultSink (an ad SDK that cannot be had here): takes a
// module's results. Kotlin, as callers name Entry's arguments.
package io.bidmachine.analytics.internal.module

import io.bidmachine.analytics.ReaderConfig
import io.bidmachine.analytics.internal.error.AnalyticsError

interface ResultSink {

    fun accept(entries: List<Entry>)

    /** What one rule gave: its content, or the error that kept it from giving any. */
    class Entry(
        val rule: ReaderConfig.Rule,
        val content: String? = null,
        val error: AnalyticsError? = null,
    )
}
