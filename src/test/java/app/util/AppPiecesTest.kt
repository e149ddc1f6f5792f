/*
 * Runs under Robolectric and checks several small helpers. ExecutorFactory is expected to pick an
 * executor by qualifier. CorruptionReplacer should produce replacement data, and Dependency
 * equality should depend on its mutex and subscriber. DelayOrBuilder's sleeper and builder are
 * checked together with TimeProvider, along with the TTUtil logger's level filter and Md5Utils.
 * Each test builds its own inputs and shares no state with the others.
 */
package app.util

import android.app.Activity
import android.util.Log
import androidx.datastore.core.CorruptionException
import app.config2.TtUtilConfig
import app.core2.Subscriber
import app.datastore.CorruptionReplacer
import app.di.ExecutorFactory
import app.timing.ContextService
import app.timing.DelayOrBuilder
import app.timing.TimeProvider
import app.util.hash.Md5Utils
import dependency.Dependency
import functions.Invokable
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import qg.q_2

/** The small pieces of the tracking and storage code: executors, data store corruption, session dependency, timing, TT log, MD5. */
@RunWith(RobolectricTestRunner::class)
class AppPiecesTest {

    @Test
    fun executorFactoriesRunOnTheExecutorOfTheirQualifier() {
        val container = ch.c_2()
        val ran = mutableListOf<String>()
        // Each Executor is stored under q_2 of its qualifier class and Executor. It records its
        // name before running the task, so the first recorded name shows which executor a
        // factory's dispatcher used.
        listOf(pg.a::class.java to "io", pg.c_2::class.java to "compute", pg.b::class.java to "blocking", pg.d_2::class.java to "scheduled")
            .forEach { (qualifier, name) -> container.components[q_2(qualifier, Executor::class.java)] = Executor { ran.add(name); it.run() } }

        // An unknown ordinal takes the scheduled executor.
        val used = listOf(ExecutorFactory.ioQualifier, ExecutorFactory.computeQualifier, ExecutorFactory.blockingQualifier,
            ExecutorFactory.scheduledQualifier, ExecutorFactory(9)).map { factory ->
            ran.clear()
            // Entering withContext on the factory's dispatcher hands at least one task to its
            // executor, even with an empty block. ran is cleared before each factory, so first()
            // reads only that factory's executor.
            runBlocking { withContext(factory.a(container) as CoroutineDispatcher) { } }
            ran.first()
        }

        assertEquals(listOf("io", "compute", "blocking", "scheduled", "scheduled"), used)
    }

    @Test
    fun corruptedDataIsReplacedAndDependenciesAreEqualBySameMutexAndSubscriber() {
        // The replacer passes the CorruptionException to its Invokable and returns what that
        // produces, so the message "bad file" appears in the result.
        val replacer = CorruptionReplacer(Invokable { "fresh after " + (it as CorruptionException).message })
        assertEquals("fresh after bad file", replacer.onCorruption(CorruptionException("bad file")))
        // Built without a producer, onCorruption is expected to throw NullPointerException rather
        // than return a default.
        assertThrows(NullPointerException::class.java) { CorruptionReplacer().onCorruption(CorruptionException("x")) }

        val mutex = Mutex()
        val first = Dependency(mutex)
        val second = Dependency(mutex)
        // Two Dependency objects over the same Mutex, with no subscriber set, must be equal and
        // hash alike. Comparing pairs checks both in one assertion.
        assertEquals(first to first.hashCode(), second to second.hashCode())
        // Setting a subscriber on only one side must break equality, and so must a different
        // Mutex.
        second.subscriber = object : Subscriber {}
        assertNotEquals(first, second)
        assertNotEquals(first, Dependency(Mutex()))
    }

    @Test
    fun timingPiecesSleepBuildServicesAndTellTheTime() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // BUILDER is expected to return a ContextService bound to the application context, not to
        // the activity it was given.
        val service = DelayOrBuilder.BUILDER(activity) as ContextService
        assertSame(activity.applicationContext, service.context)

        // The sleep is bracketed by clock reads. The value from TimeProvider must be at least 50
        // ms after before and no later than a clock read taken right after it.
        val before = System.currentTimeMillis()
        DelayOrBuilder.SLEEPER(50)
        val now = TimeProvider()
        assertTrue(now - before >= 50 && now <= System.currentTimeMillis())
    }

    @Test
    fun ttLogWritesWarningsAndUpOnceItsConfigIsLoadedAndMd5IsUpperCaseHex() {
        // With the config at its default of 0, the logger is expected to drop the INFO line and
        // write only the WARN line under the tag TTUtil.
        assertEquals(0, TtUtilConfig.DEFAULT_VALUE)
        workdb.Logger.log(Log.INFO, "quiet")
        workdb.Logger.log(Log.WARN, "loud")
        assertEquals(listOf("loud"), ShadowLog.getLogsForTag("TTUtil").map { it.msg })

        // A non-empty input gives an upper-case hex digest, and an empty input gives an empty
        // string rather than a digest.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Utils.md5("abc"))
        assertEquals("", Md5Utils.md5(""))
    }
}
