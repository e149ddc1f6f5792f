/*
 * Tests the low-disk-space watch: when free space on the data partition is low, each listener of
 * the MediaFileCacheManager watcher is asked for a media cache, and caches with cleanup enabled
 * are evicted by their policy. Free space is faked through ShadowStatFs. Each cache is a temporary
 * folder holding one file two days old, which a cleanup removes. Eviction runs in the background,
 * so the tests poll for the stale file to disappear.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import app.mediacache.CleanupConfig;
import app.mediacache.EvictionPolicy;
import app.mediacache.ValueRange;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class CacheCleanupCoroutineTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;
    /**
     * The message logged under the MediaFileCacheManager tag on a low-space cleanup; counting it
     * shows how many checks triggered one.
     */
    private static final String LOW_SPACE = "Cleanup is triggered by low disk space event";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final MediaFileCacheManager watcher = new MediaFileCacheManager();
    private CoroutineScope runner;

    @After
    public void tearDown() {
        if (runner != null) {
            CoroutineScopeKt.cancel(runner, null);
        }
        // The watcher's scope is lazy; cancelling it only when created avoids building one just to
        // cancel it.
        if (watcher.getScope().isInitialized()) {
            CoroutineScopeKt.cancel(watcher.getScope().getValue(), null);
        }
        // Stats are registered per path, so they are dropped here to keep them out of later tests.
        ShadowStatFs.unregisterStats(Environment.getDataDirectory());
    }

    /** Free space on the data partition, in hundredths. */
    private static void freeSpace(int percent) {
        // 100 blocks with percent of them free and available, e.g. 5 gives 5% free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, percent, percent);
    }

    /**
     * A media file cache in a folder of its own, holding a file last used two days ago, which its
     * policy (keep files used within a day) evicts once cleaned; registered with the watcher.
     */
    private File cacheWithStaleFile(boolean cleanupEnabled) throws IOException {
        File dir = folder.newFolder();
        File stale = new File(dir, "stale");
        Files.writeString(stale.toPath(), "media");
        stale.setLastModified(System.currentTimeMillis() - 2 * DAY);
        EvictionPolicy keepRecent = new EvictionPolicy(0.5, 0.0, 1.0, new ValueRange(DAY, 1.0), new ValueRange(0, 0),
                new ValueRange(0, 0), new ValueRange(0, 0));
        app.mediacache.MediaFileCacheManager cache = new app.mediacache.MediaFileCacheManager(dir,
                new CleanupConfig(new CleanupConfig.Settings(cleanupEnabled), Collections.singletonList(keepRecent)));
        // The listener hands back this same cache each time it is asked.
        watcher.getListeners().add(() -> cache);
        return stale;
    }

    private static long lowSpaceLogs() {
        return ShadowLog.getLogsForTag("MediaFileCacheManager").stream().filter(log -> log.msg.equals(LOW_SPACE)).count();
    }

    @Test
    public void lowDiskSpaceCleansTheListenersCachesAndAFailedPassDoesNotStopTheWatch() throws Exception {
        freeSpace(5);
        File stale = cacheWithStaleFile(true);
        CountDownLatch brokenListenerAsked = new CountDownLatch(1);
        // A listener that throws, to show the watch survives a failing listener; the latch proves
        // it was asked.
        watcher.getListeners().add(() -> {
            brokenListenerAsked.countDown();
            throw new IllegalStateException("repository is gone");
        });
        // A separate IO scope, cancelled in tearDown, since the watch is still running when the
        // test ends.
        runner = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

        Job watch = BuildersKt.launch(runner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> new CacheCleanupCoroutine(watcher).run(scope, cont));
        assertTrue(brokenListenerAsked.await(5, TimeUnit.SECONDS));
        // Polls up to 250 times, 20 ms apart, about 5 s.
        for (int i = 0; i < 250 && stale.exists(); i++) {
            Thread.sleep(20);
        }

        assertFalse(stale.exists());
        // After the throwing listener and the cleanup, the watch job is still active.
        assertTrue(watch.isActive());
    }

    @Test
    public void cleanupWaitsForLowSpaceAndAnEnabledCache() throws Exception {
        File enabledStale = cacheWithStaleFile(true);
        File disabledStale = cacheWithStaleFile(false);

        // No disk stats, then half the disk free: no pass cleans.
        MediaFileCacheManager.Companion.evictIfFull(watcher);
        freeSpace(50);
        MediaFileCacheManager.Companion.evictIfFull(watcher);
        // Neither check without stats nor at 50% free logs a cleanup.
        long logsWithSpace = lowSpaceLogs();
        freeSpace(5);
        // At 5% free the enabled cache is cleaned, while the disabled one keeps its stale file.
        MediaFileCacheManager.Companion.evictIfFull(watcher);
        for (int i = 0; i < 250 && enabledStale.exists(); i++) {
            Thread.sleep(20);
        }

        assertEquals(0, logsWithSpace);
        // Exactly one low-space cleanup is logged across the three checks.
        assertEquals(1, lowSpaceLogs());
        assertFalse(enabledStale.exists());
        assertTrue(disabledStale.exists());
    }
}
