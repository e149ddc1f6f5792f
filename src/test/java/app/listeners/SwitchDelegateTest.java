/*
 * Tests SwitchDelegate in two roles. Around stream metadata, it turns a seek time in microseconds
 * into a sample index. Around a SubtitleTranscoder, it passes each cue group on to be encoded. The
 * transcoder keeps every encoded sample but writes to the output track only those at or after its
 * minTimeUs.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;

import extractor.OutputTrack;
import extractor.StreamMetadata;
import format.TrackFormat;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import mediautil.SectionBytes;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import subtitle.CuesWithTiming;
import subtitle.EncodedSample;
import subtitle.SubtitleTranscoder;

@RunWith(RobolectricTestRunner.class)
public class SwitchDelegateTest {

    @Test
    public void targetTimeIsTheSampleIndexClampedToTheStream() {
        // One second of 44.1 kHz audio.
        SwitchDelegate seek = new SwitchDelegate(new StreamMetadata(4096, 0, 44_100, 2, 16, 44_100L), 0);

        // 500,000 us is half a second, so 44,100 samples per second give index 22,050. Negative
        // times clamp to 0, and times past the end clamp to the last index, 44,099.
        assertEquals(22_050L, seek.toTargetTime(500_000L));
        assertEquals(0L, seek.toTargetTime(-1_000_000L));
        assertEquals(44_099L, seek.toTargetTime(5_000_000L));
    }

    @Test
    public void everyCueGroupIsKeptButOnlyThoseFromMinTimeAreWritten() {
        List<Long> written = new ArrayList<>();
        SubtitleTranscoder transcoder = new SubtitleTranscoder(new OutputTrack() {
            @Override public void format(TrackFormat format) { }
            @Override public void sampleData(int length, SectionBytes data) { }
            @Override public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
                // Only sample times are recorded, since the test checks which groups were written.
                written.add(timeUs);
            }
        });
        SwitchDelegate encode = new SwitchDelegate(transcoder, 0);

        // Unset, every group is written.
        encode.accept(new CuesWithTiming(List.of(), 100L, 50L));
        // From here groups before 1,000 us are held back: 500 is kept but not written, while 1,000
        // itself is written, so the bound is inclusive.
        transcoder.minTimeUs = 1_000L;
        encode.accept(new CuesWithTiming(List.of(), 500L, 50L));
        encode.accept(new CuesWithTiming(List.of(), 1_000L, 50L));

        assertEquals(List.of(100L, 1_000L), written);
        List<Long> kept = new ArrayList<>();
        for (EncodedSample sample : transcoder.samples) {
            kept.add(sample.timeUs);
        }
        assertEquals(List.of(100L, 500L, 1_000L), kept);
        // A sample's bytes start with its group's duration.
        assertEquals(50L, ByteBuffer.wrap(transcoder.samples.get(0).data).getLong());
    }
}
