/*
 * Periodically reads a list of rules through a subclass's readRule and passes the collected
 * entries to a sink. bind must supply the LoadRequest before onStart, or onStart launches nothing.
 * Each pass turns every rule into an entry holding either content or an error, and onStop cancels
 * the loop.
 */
package io.bidmachine.analytics.internal.reader

import android.content.Context

import io.bidmachine.analytics.ReaderConfig
import io.bidmachine.analytics.internal.error.AnalyticsError
import io.bidmachine.analytics.internal.module.AnalyticsModule
import io.bidmachine.analytics.internal.module.ResultSink
import io.bidmachine.analytics.internal.util.DispatcherProvider
import io.bidmachine.analytics.internal.util.errorMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import java.io.FileNotFoundException
import java.util.concurrent.CancellationException

internal abstract class RuleLoader : AnalyticsModule() {

    /**
     * The supervisor job keeps one failed child from cancelling the whole scope, so a later
     * onStart can still launch.
     */
    val scope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + DispatcherProvider.getInstance().dispatcher())
    }
    private var request: LoadRequest? = null
    private var job: Job? = null

    open fun setRequest(request: LoadRequest) {
        this.request = request
    }

    override fun bind(params: Any?) {
        // Throws if params is null or not a LoadRequest.
        setRequest(params as LoadRequest)
    }

    override fun onStop(context: Context) {
        job?.cancel()
    }

    override fun onStart(context: Context) {
        // Cancelling first keeps at most one loop running when onStart is called again.
        job?.cancel()
        val request = request ?: return
        // Reads every rule, reports the results, then waits for the interval, until cancelled.
        job = scope.launch {
            while (isActive) {
                // readRuleSafely returns success on every path, so this list holds one entry per
                // rule, in rule order.
                val results = request.rules.mapNotNull {
                    readRuleSafely(it).getOrNull()
                }
                if (shouldReport()) {
                    request.sink.accept(results)
                }
                delay(request.interval)
            }
        }
    }

    /**
     * Returning false skips only the report; the rules are still read and the delay still applies.
     */
    open fun shouldReport(): Boolean = true

    abstract suspend fun readRule(rule: ReaderConfig.Rule): String?

    private suspend fun readRuleSafely(rule: ReaderConfig.Rule): Result<ResultSink.Entry> {
        val result = runCatching {
            readRule(rule)
        }
        val content = result.getOrNull()

        if (content != null) {
            return Result.success(ResultSink.Entry(rule, content))
        }

        val exception = result.exceptionOrNull()

        // Rethrown so that cancelling the job ends the loop instead of being reported as a reader
        // error.
        if (exception is CancellationException) {
            throw exception
        }
        // A null result with no exception falls to else, giving READER_INVALID with an empty
        // message.
        val reason = when (exception) {
            is FileNotFoundException -> AnalyticsError.Code.READER_NO_CONTENT
            is SecurityException -> AnalyticsError.Code.READER_NO_ACCESS
            is IllegalStateException -> AnalyticsError.Code.READER_BAD_CONTENT
            else -> AnalyticsError.Code.READER_INVALID
        }
        return Result.success(ResultSink.Entry(rule, error = AnalyticsError(
            sourceName(), reason, exception?.errorMessage() ?: ""
        )))
    }


    internal class LoadRequest(
        val interval: Long,
        val rules: List<ReaderConfig.Rule>,
        val sink: ResultSink,
    )
}
