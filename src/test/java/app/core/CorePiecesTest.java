/*
 * Exercises app.core pieces that live in static state: StartupTask steps picked by index (0 posts
 * the first-frame callback, 1 loads EmojiCompat, 2 sets up the bridge), the brand FilteredList,
 * StackTraces and LogConfig.toString. The startup test saves the static fields of
 * ChoreographerState, EmojiCompat and BridgeHolder first and restores them in finally, because
 * other tests in the same process read the same statics.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.emoji2.text.EmojiCompat;
import bridge.Bridge;
import com.moloco.sdk.internal.services.bidtoken.e0_2;
import holders.BridgeHolder;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CorePiecesTest {

    @Test
    public void startupTaskPostsTheFirstFrameOnceLoadsEmojiAndSetsUpTheBridgeOnce() {
        Boolean posted = ChoreographerState.posted;
        long postedAt = ChoreographerState.postedAtNanos;
        long frameAt = ChoreographerState.firstFrameAtNanos;
        EmojiCompat emoji = EmojiCompat.k;
        Bridge bridge = BridgeHolder.bridge;
        try {
            // Cleared so that step 0 posts again in this test.
            ChoreographerState.posted = Boolean.FALSE;
            ChoreographerState.firstFrameAtNanos = 0;
            new StartupTask(0).run();
            long firstPost = ChoreographerState.postedAtNanos;
            new StartupTask(0).run();
            // Advancing the looper 100 ms lets the posted frame callback run and record its time;
            // the unchanged post time shows the second run did not post again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(firstPost, ChoreographerState.postedAtNanos);
            assertNotEquals(0, ChoreographerState.firstFrameAtNanos);

            // Without a configured EmojiCompat the step does nothing.
            EmojiCompat.k = null;
            // With no EmojiCompat instance the step must simply return.
            new StartupTask(1).run();
            EmojiCompat.k = new EmojiCompat();
            new StartupTask(1).run();
            assertEquals(EmojiCompat.LOAD_STATE_SUCCEEDED, EmojiCompat.k.loadState);

            // No SDK version is known here: the fallback bridge, made once.
            BridgeHolder.bridge = null;
            new StartupTask(2).run();
            Bridge made = BridgeHolder.bridge;
            // A second run keeps the bridge already made rather than replacing it.
            new StartupTask(2).run();
            assertSame(made, BridgeHolder.bridge);
            assertEquals(17, ((e0_2) made).kind);
            assertTrue(((e0_2) made).ready);
        } finally {
            ChoreographerState.posted = posted;
            ChoreographerState.postedAtNanos = postedAt;
            ChoreographerState.firstFrameAtNanos = frameAt;
            EmojiCompat.k = emoji;
            BridgeHolder.bridge = bridge;
        }
    }

    @Test
    public void brandListMatchesExactBrandNamesOnly() {
        FilteredList brands = BrandFilters.brandFilter;

        // Matching is exact, case included, so a differently cased brand is not found.
        assertTrue(brands.contains("HUAWEI") && brands.contains("OPPO") && brands.contains("vivo"));
        assertFalse(brands.contains("Huawei"));
        // Anything but a String is no brand, whatever its equals says.
        Object likeOppo = new Object() {
            @Override public boolean equals(Object other) {
                return "OPPO".equals(other);
            }
        };
        // The list only matches String arguments, so an object whose equals accepts a listed brand
        // is neither found nor removed and the size stays 3.
        assertFalse(brands.contains(likeOppo));
        assertFalse(brands.remove(likeOppo));
        assertEquals(3, brands.size());
    }

    @Test
    public void stackTraceLinesAreTheFirstRunOfFrames() {
        // The cause's frames must not appear in the result.
        Exception error = new IllegalStateException("outer", new RuntimeException("inner"));

        List<?> lines = StackTraces.getStackTraceLines(error);

        // As many lines as the outer exception has frames, so nothing from the "Caused by" section
        // is included.
        assertEquals(error.getStackTrace().length, lines.size());
        assertTrue(lines.get(0).toString().trim().startsWith("at app.core.CorePiecesTest.stackTraceLines"));
        assertTrue(lines.stream().noneMatch(line -> line.toString().contains("Caused by")));
    }

    @Test
    public void logConfigPrintsItsTagAndClampedFilterLevel() {
        LogConfig config = new LogConfig();
        // A blank tag prints as null, and the default filter level 0 prints as V.
        config.tag = "  ";
        String low = config.toString();
        config.tag = "ddo";
        // Level 4 is Log.INFO and prints I.
        config.filterLevel = 4;
        String info = config.toString();
        // 99 is above ASSERT (7) and is clamped to A.
        config.filterLevel = 99;

        // Level 0 is below VERBOSE and prints as it.
        assertTrue(low, low.contains("tag: null") && low.contains("consoleFilter: V"));
        assertTrue(info, info.contains("tag: ddo") && info.contains("consoleFilter: I"));
        assertTrue(config.toString().contains("consoleFilter: A"));
    }
}
