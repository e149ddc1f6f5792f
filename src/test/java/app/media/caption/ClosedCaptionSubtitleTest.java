/*
 * Checks how ClosedCaptionSubtitle, built from a list of default closed-caption entries, picks a
 * payload reader from a transport stream type. It also checks how the readers for stream type 27
 * fill their caption list from a caption service descriptor (tag 0x86). The helpers build
 * descriptor bytes by hand: bytes() narrows ints, service() lays out one six-byte service entry,
 * and esInfo() wraps the bytes with the language "deu" and an audio type. The tests then cast
 * through the returned reader to the lists and fields it was given.
 */
package app.media.caption;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.media3.common.b;

import java.util.Collections;
import java.util.List;

import n6.c0_2;
import n6.f_2;
import n6.h0_2;
import n6.k_2;
import n6.q_2;
import n6.x_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClosedCaptionSubtitleTest {

    /**
     * When a stream has no caption service descriptor, the factory hands this same list instance
     * on, and the assertSame on the mpeg2 reader checks that identity.
     */
    private static final List<b> DEFAULT_FORMATS = Collections.singletonList(new b("application/cea-608"));

    /**
     * Keeps the low eight bits of each int, so values from 128 to 255 such as 0xE2 become negative
     * bytes with the same bit pattern.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    /** A caption service descriptor (0x86) with one service: language, caption type byte, media type byte. */
    private static int[] service(String language, int captionType, int mediaType) {
        return new int[] {language.charAt(0), language.charAt(1), language.charAt(2), captionType, mediaType, 0xFF};
    }

    /**
     * The fixed language "deu" is what the audio reader reports back in the aac assertion.
     */
    private static h0_2 esInfo(int audioType, byte[] descriptors) {
        return new h0_2("deu", audioType, Collections.emptyList(), descriptors);
    }

    @Test
    public void h264StreamReadsTheCaptionServicesOfItsDescriptor() {
        int[] english = service("eng", 0xC5, 0x40);
        int[] spanish = service("spa", 0x01, 0x40);
        // Length 13 is one count byte plus two six-byte services, and the low five bits of the
        // count byte 0xE2 give that count of 2.
        byte[] descriptors = bytes(
                // an ISO 639 language descriptor, skipped
                0x0A, 4, 'd', 'e', 'u', 0,
                0x86, 13, 0xE2,
                english[0], english[1], english[2], english[3], english[4], english[5],
                spanish[0], spanish[1], spanish[2], spanish[3], spanish[4], spanish[5]);

        // Stream type 27 comes back wrapped, so the test casts twice to reach the inner reader's
        // list of entries built from the descriptor.
        x_2 reader = (x_2) new ClosedCaptionSubtitle(DEFAULT_FORMATS).createPayloadReader(27, esInfo(0, descriptors));

        List<?> formats = ((q_2) reader.reader).seiReader.closedCaptionFormats;
        // The services come out in descriptor order: 0xC5 has its top bit set and gives a cea-708
        // entry on channel 5 (0xC5 & 0x3F), while 0x01 gives a cea-608 entry on channel 1.
        assertEquals(2, formats.size());
        b digital = (b) formats.get(0);
        assertEquals("application/cea-708", digital.n);
        assertEquals("eng", digital.language);
        assertEquals(5, digital.accessibilityChannel);
        // The flag byte 0x40 yields initialization data {1} for the digital service, while the
        // analog service, with the same flag byte, gets null.
        assertArrayEquals(new byte[] {1}, digital.initializationData.get(0));
        b analog = (b) formats.get(1);
        assertEquals("application/cea-608", analog.n);
        assertEquals("spa", analog.language);
        assertEquals(1, analog.accessibilityChannel);
        assertNull(analog.initializationData);
    }

    @Test
    public void descriptorsAndStreamTypesPickTheReader() {
        ClosedCaptionSubtitle factory = new ClosedCaptionSubtitle(DEFAULT_FORMATS);
        int[] first = service("eng", 0x81, 0);
        int[] last = service("fra", 0x82, 0);
        // Length 7 is one count byte plus one six-byte service, matching the count byte 1.
        byte[] twoDescriptors = bytes(
                0x86, 7, 1, first[0], first[1], first[2], first[3], first[4], first[5],
                0x86, 7, 1, last[0], last[1], last[2], last[3], last[4], last[5]);

        // Without a caption service descriptor the constructor's formats stay; of several, the last counts.
        k_2 mpeg2 = (k_2) ((x_2) factory.createPayloadReader(2, esInfo(0, bytes(0x0A, 4, 'd', 'e', 'u', 0)))).reader;
        q_2 h264 = (q_2) ((x_2) factory.createPayloadReader(27, esInfo(0, twoDescriptors))).reader;
        // Audio readers take the language and the audio type's role flags (2: hearing impaired).
        f_2 aac = (f_2) ((x_2) factory.createPayloadReader(15, esInfo(2, new byte[0]))).reader;
        // Stream type 134 is not wrapped like the others, so its result is cast directly rather
        // than through .reader.
        c0_2 scte35 = (c0_2) factory.createPayloadReader(134, esInfo(0, new byte[0]));

        assertSame(DEFAULT_FORMATS, mpeg2.userDataReader.closedCaptionFormats);
        assertEquals(1, h264.seiReader.closedCaptionFormats.size());
        assertEquals("fra", ((b) h264.seiReader.closedCaptionFormats.get(0)).language);
        assertEquals("deu", aac.language);
        assertEquals(2048, aac.roleFlags);
        assertEquals("application/x-scte35", scte35.reader.mimeType);
        // Stream types it has no reader for: private data (6), and one past the known range.
        assertNull(factory.createPayloadReader(6, esInfo(0, new byte[0])));
        assertNull(factory.createPayloadReader(258, esInfo(0, new byte[0])));
    }
}
