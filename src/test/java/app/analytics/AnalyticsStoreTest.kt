/*
 * Tests the analytics store's suspend helpers, its events DAO, the metadata map codec and the
 * WebBridge cache warm-up, each test against a fresh database. Every database call is wrapped in
 * io, which blocks the test thread while the work runs on Dispatchers.IO, because the database
 * rejects main-thread calls. Rows are inserted through insertEvents with sync ids s0, s1 and so
 * on. They are read back either as JSON text or through the DAO. The warm-up tests poll because
 * WebBridge reads in the background.
 */
package app.analytics

import ai.cyrelio.analytics.data.room.DTAnalyticsDB
import app.core.Pipeline
import app.core.PresetPropManager
import app.storage.EventRecord
import app.storage.EventStore
import app.util.WebBridge
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import worker.Metadata

/**
 * The CyreLio analytics store over its events/configs database, its events DAO, and the cache
 * warm-up (WebBridge) that reads it. Like Room, the database refuses the main thread.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsStoreTest {

    private var sharedDb: DTAnalyticsDB? = null
    private lateinit var store: AnalyticsStore
    private lateinit var events: EventStore

    @Before
    fun setUp() {
        // The database is one per process; each test gets its own and gives the old one back.
        sharedDb = DTAnalyticsDB.m
        // Clearing the held instance makes the AnalyticsStore built next open its own database;
        // tearDown puts the saved one back.
        DTAnalyticsDB.m = null
        store = AnalyticsStore(RuntimeEnvironment.getApplication())
        // The events DAO of that same database, so DAO checks see the rows the store inserted.
        events = store.store!!.analyticsDb.u()
    }

    @After
    fun tearDown() {
        DTAnalyticsDB.m = sharedDb
    }

    /**
     * Runs a suspending block on the IO dispatcher and blocks until it returns, keeping database
     * work off the main thread.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Each text becomes one row whose sync id is s plus its index, e.g. insert("a", "b") stores s0
     * and s1; a null text leaves the data column null.
     */
    private fun insert(vararg data: String?) = io { insertEvents(store, data.mapIndexed { i, text -> EventRecord(text, "s$i") }) }

    private fun await(done: () -> Boolean) {
        // Polls up to 500 times, 10 ms apart, about 5 s, and returns quietly if the condition
        // never holds, leaving the caller's assertions to report it.
        for (i in 0 until 500) {
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun insertedEventsAreQueriedAsAJsonArrayAndCleared() {
        insert("{\"n\":1}", "text", null)

        // Objects stay as they are, other text is quoted, a missing data column is null.
        assertEquals("[{\"n\":1},\"text\",null]", io { queryEventIds(store, 10) })
        // The limit takes rows from the start, so a limit of 1 returns only the first one
        // inserted.
        assertEquals("[{\"n\":1}]", io { queryEventIds(store, 1) })
        // The count is not known before a clear, and is kept from then on.
        assertEquals(-1, store.store!!.pendingCount)
        io { clearEvents(store) }
        assertEquals("[]", io { queryEventIds(store, 10) })
        insert("a", "b")
        // The count now covers the two rows inserted after the clear.
        assertEquals(2, store.store!!.pendingCount)
    }

    @Test
    fun valuesAreSavedAndLoadedByName() {
        io {
            // The second ensureDtId call does not replace the first id, as the load below shows.
            ensureDtId(store, "first")
            ensureDtId(store, "second")
            saveAppInstallState(store, true)
            AnalyticsStore.writeValue(store, "account_id", "acc1")
            // This read keeps acc1, so the later write of acc2 is not seen by loadAccountId.
            loadAccountId(store)
            AnalyticsStore.writeValue(store, "account_id", "acc2")
            AnalyticsStore.writeValue(store, "latest_gap_time", "1500")
            // A value that is not a number loads as 0.
            AnalyticsStore.writeValue(store, "latest_net_time", "soon")
            // The text null is stored and loads back as an empty string.
            saveLastUserSetProps(store, "null")
        }

        assertEquals("first", io { loadDtId(store) })
        assertEquals(true, io { loadAppInstallState(store) })
        // Never saved, so it loads as false.
        assertEquals(false, io { loadFirstSessionStartState(store) })
        // The account id is read once and then kept.
        assertEquals("acc1", io { loadAccountId(store) })
        assertEquals(1500L, io { loadLatestGapTime(store) })
        assertEquals(0L, io { loadLatestNetTime(store) })
        assertEquals("", io { loadLastUserSetProps(store) })
    }

    @Test
    fun storedSuperPropertiesReachThePresetPropertiesUnlessDisabled() {
        val previous = PresetPropManager.instance
        // Both the instance and the disable list are shared, so they are restored in finally.
        PresetPropManager.instance = null
        PresetPropManager.disableList.add("blocked")
        try {
            io { AnalyticsStore.writeValue(store, "super", "{\"level\":3,\"blocked\":1}") }
            // Malformed JSON; processing it afterwards leaves the properties from the first value
            // in place.
            io { AnalyticsStore.writeValue(store, "broken", "{level") }

            val props = io { Pipeline().process(store, "super") }
            io { Pipeline().process(store, "broken") }

            // The blocked key is left out because it is on the disable list.
            assertEquals(mapOf("level" to 3), PresetPropManager.instance.superProperties)
            // The map returned by process equals what the preset properties now hold.
            assertEquals(props, PresetPropManager.instance.superProperties)
        } finally {
            PresetPropManager.disableList.remove("blocked")
            PresetPropManager.instance = previous
        }
    }

    @Test
    fun daoCountsLoadsAndDeletesBySyncIdOrAll() {
        insert("a", "b", "c")

        assertEquals(3, io { events.countEvents() })
        assertArrayEquals(arrayOf("a", "b"), io { events.loadEvents(2) })
        // A null sync id matches nothing.
        io { events.deleteEvents(listOf("s0", null, "s2")) }
        // Rows s0 and s2 are gone, so only b remains.
        assertArrayEquals(arrayOf("b"), io { events.loadEvents(10) })
        io { events.deleteAll() }
        assertEquals(0, io { events.countEvents() })
        // Called outside io, on the main thread, the DAO throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { events.countEvents() }
    }

    @Test
    fun daoClearDropsTheOldest2500Events() {
        io {
            // One recursive insert writes 2503 rows, e1 to e2503 with sync ids s1 to s2503.
            store.store!!.analyticsDb.compileStatement("WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n"
                    + " WHERE i < 2503) INSERT INTO events (data, event_syn) SELECT 'e' || i, 's' || i FROM n").executeInsert()
            // Dropping the 2500 oldest leaves e2501 to e2503.
            events.clearEvents()
        }

        assertArrayEquals(arrayOf("e2501", "e2502", "e2503"), io { events.loadEvents(10) })
    }

    @Test
    fun metadataMapsRoundTripAndBadInputFails() {
        // Above 10 MiB, so the value is read in more than one chunk.
        val big = ByteArray(10 * 1024 * 1024 + 3) { it.toByte() }
        val out = ByteArrayOutputStream()
        // One large entry and one empty array, so both the chunked read and a zero-length value
        // are covered.
        EventStore.writeMap(Metadata(mapOf("big" to big, "empty" to ByteArray(0))), DataOutputStream(out))
        val bytes = out.toByteArray()
        fun read(data: ByteArray) = EventStore.readMap(DataInputStream(ByteArrayInputStream(data)))

        assertArrayEquals(big, read(bytes).values["big"])
        assertEquals(0, read(bytes).values["empty"]!!.size)
        // With the last byte cut off, the reader runs out of input and throws EOFException.
        assertThrows(EOFException::class.java) { read(bytes.copyOf(bytes.size - 1)) }
        val negative = ByteArrayOutputStream()
        // A map of one entry, key k, with length -1; the reader rejects the negative length with
        // IOException.
        DataOutputStream(negative).apply { writeInt(1); writeUTF("k"); writeInt(-1) }
        assertThrows(IOException::class.java) { read(negative.toByteArray()) }
    }

    @Test
    fun warmUpReadsUpToTenStoredEventsIntoTheBridge() {
        // Twelve rows, n = 0 to 11, are stored, more than warm-up reads.
        insert(*Array(12) { "{\"n\":$it}" })
        val bridge = WebBridge(store)

        // Starts the warm-up read, which runs in the background, so the test waits for the events
        // array to appear.
        bridge.scheduleRetry()
        await { bridge.events.element != null }

        val read = bridge.events.element as JSONArray
        assertEquals(10, read.length())
        // The tenth element holds n = 9, so rows are read in insert order.
        assertEquals(9, read.getJSONObject(9).getInt("n"))
        // A read that parses leaves the retry count at zero.
        assertEquals(0, bridge.retryCount)
    }

    @Test
    fun warmUpThatCannotBeParsedIsReadAgainLater() {
        // An object followed by more text is stored as it is, and the array around it is no JSON.
        insert("{\"n\":1} tail")
        val bridge = WebBridge(store)

        bridge.scheduleRetry()
        // A failed parse keeps the raw text, leaves events empty and counts one retry.
        await { bridge.retryCount > 0 }
        assertEquals("[{\"n\":1} tail]", bridge.text.element)
        assertNull(bridge.events.element)

        // The next read, a second later, finds the store emptied and stops there.
        io { events.deleteAll() }
        // The retried read gets [] from the emptied store, which parses, so retryCount stays at 1.
        await { bridge.text.element == "[]" }
        assertEquals("[]", bridge.text.element)
        assertEquals(1, bridge.retryCount)
    }
}
