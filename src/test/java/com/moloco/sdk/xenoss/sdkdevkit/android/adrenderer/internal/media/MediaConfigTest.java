/*
 * Checks MediaConfig's text form for the SDK's configuration and checks that equality and hashCode
 * take every constructor setting into account.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.moloco.sdk.service_locator.MediaLocator;

import org.junit.Test;

public class MediaConfigTest {

    @Test
    public void sdkMediaConfigReportsTheTwoHundredMegabyteCleanupLimit() {
        // 1048576 is 1024 * 1024, and 209715200 is 200 * 1024 * 1024, which is the cleanup limit
        // included in the text form.
        assertEquals("MediaConfig(chunkSize=1048576, isStreamingEnabled=false, "
                + "minStreamingPlayableDurationOnTimeoutSecs=2.0, mediaCacheDiskCleanUpLimit=209715200)",
                MediaLocator.getMediaConfig().toString());
    }

    @Test
    public void configsAreEqualOnlyWhenEverySettingIs() {
        MediaConfig config = new MediaConfig(1024, 2.0, true);
        assertEquals(config, new MediaConfig(1024, 2.0, true));
        assertEquals(config.hashCode(), new MediaConfig(1024, 2.0, true).hashCode());
        assertNotEquals(config, new MediaConfig(2048, 2.0, true));
        assertNotEquals(config, new MediaConfig(1024, 3.0, true));
        assertNotEquals(config, new MediaConfig(1024, 2.0, false));
        // These hash codes differ only in the streaming setting, so the test requires that setting
        // to affect the hash.
        assertNotEquals(config.hashCode(), new MediaConfig(1024, 2.0, false).hashCode());
        // As Double.compare: NaN equals NaN, 0.0 and -0.0 differ.
        assertEquals(new MediaConfig(1024, Double.NaN, true), new MediaConfig(1024, Double.NaN, true));
        assertNotEquals(new MediaConfig(1024, 0.0, true), new MediaConfig(1024, -0.0, true));
    }
}
