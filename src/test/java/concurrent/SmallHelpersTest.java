/*
 * Checks several small helpers. NamedLockPool hands out one lock per name from its static lockMap,
 * and builds a trace log with a "<name>.lck" file only when its second argument is true.
 * CallBlocker allows a block until its closed flag is set, and unblocking once closed throws. The
 * second test checks three things: the monotonic clock advances by at least the time slept, the
 * memory totals add the matching MemoryInfo fields, and a new SharedBuffer's reference count
 * starts at zero.
 */
package concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Debug;

import com.ralnevan.insight.memory.MemoryStatsProvider;

import io.buffer.SharedBuffer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.time.MonotonicTimeSource;
import util.time.TimePoint;

@RunWith(RobolectricTestRunner.class)
public class SmallHelpersTest {

    @Test
    public void locksAreSharedByNameAndBlockerCountsUntilClosed() {
        NamedLockPool first = new NamedLockPool("a19-db", true);
        NamedLockPool again = new NamedLockPool("a19-db", false);

        assertSame(first.lock, again.lock);
        assertNotSame(first.lock, new NamedLockPool("a19-other", false).lock);
        assertEquals("a19-db.lck", first.traceLog.lockFilename);
        assertNull(again.traceLog);
        // lockMap is static and outlives the test, so the names are removed by hand; otherwise
        // later tests would get these same locks.
        NamedLockPool.lockMap.keySet().removeAll(List.of("a19-db", "a19-other"));

        CallBlocker blocker = new CallBlocker(null);
        assertTrue(blocker.tryBlock());
        blocker.unblock();
        blocker.closed.set(true);
        // After closing, tryBlock refuses, so the earlier unblock is the last one that may
        // succeed.
        assertFalse(blocker.tryBlock());
        assertThrows(IllegalStateException.class, blocker::unblock);
    }

    @Test
    public void clockMemoryStatsAndSharedBufferCount() throws Exception {
        TimePoint before = MonotonicTimeSource.INSTANCE.markNow();
        Thread.sleep(5);
        // 5 ms is 5,000,000 ns; the check bounds the elapsed time only from below, since sleep may
        // run over.
        assertTrue(MonotonicTimeSource.INSTANCE.markNow().nanos - before.nanos >= 5_000_000L);

        Debug.MemoryInfo info = new Debug.MemoryInfo();
        info.dalvikPrivateClean = 3;
        info.nativePrivateClean = 4;
        info.otherSharedClean = 5;
        // Private clean is dalvik plus native, 3 + 4 = 7; the other field counts only toward the
        // shared total.
        assertEquals(7, MemoryStatsProvider.getTotalPrivateClean(info));
        assertEquals(5, MemoryStatsProvider.getTotalSharedClean(info));
        // A null MemoryInfo is not guarded against and throws NullPointerException.
        assertThrows(NullPointerException.class, () -> MemoryStatsProvider.getTotalSwappablePss(null));

        // incrementAndGet on a fresh buffer returns 1, so the count starts at 0.
        assertEquals(1, SharedBuffer.refCountUpdater.incrementAndGet(new SharedBuffer()));
    }
}
