package app.subtitle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.Deflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import text.Cue;

@RunWith(RobolectricTestRunner.class)
public class DvbSubtitleDecoderTest {

    /** Palette entry 1: Y 128, Cr 128, Cb 128 is opaque grey. */
    private static final int GREY = 0xFF808080;
    /** Palette entry 2: Y 76, Cr 255, Cb 85 is opaque red (R 254, G and B clamped to 0). */
    private static final int RED = 0xFFFE0000;

    /**
     * A 4x2 bitmap, run-length coded: a grey pixel, a run of 3 red, end of line, a run of 2
     * transparent, a long-form run of 2 red.
     */
    private static final byte[] RLE = bytes(1, 0, 0x80 | 3, 2, 0, 0, 0, 2, 0, 0xC0, 2, 2);

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    private static void segment(ByteArrayOutputStream out, int type, byte[] body) {
        out.write(type);
        out.write(body.length >> 8);
        out.write(body.length & 0xFF);
        out.write(body, 0, body.length);
    }

    /**
     * A display set: presentation (plane 200x100, bitmap at 50,25), palette, the object (4x2) in
     * one or two fragments, end.
     */
    private static byte[] displaySet(boolean withPalette, boolean split) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        segment(out, 0x16, bytes(0, 200, 0, 100, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 50, 0, 25));
        if (withPalette) {
            segment(out, 0x14, bytes(0, 0, 1, 128, 128, 128, 255, 2, 76, 255, 85, 255));
        }
        int dataLength = 4 + RLE.length;
        int firstPart = split ? 5 : RLE.length;
        ByteArrayOutputStream first = new ByteArrayOutputStream();
        first.write(bytes(0, 1, 0, split ? 0x80 : 0xC0, 0, 0, dataLength, 0, 4, 0, 2), 0, 11);
        first.write(RLE, 0, firstPart);
        segment(out, 0x15, first.toByteArray());
        if (split) {
            ByteArrayOutputStream rest = new ByteArrayOutputStream();
            rest.write(bytes(0, 1, 0, 0x40), 0, 4);
            rest.write(RLE, firstPart, RLE.length - firstPart);
            segment(out, 0x15, rest.toByteArray());
        }
        segment(out, 0x80, new byte[0]);
        return out.toByteArray();
    }

    private static List<Cue> decode(byte[] data) {
        return new DvbSubtitleDecoder().decode(data, data.length, true).getCues(0);
    }

    private static void assertTheBitmapCue(Cue cue) {
        Bitmap bitmap = cue.bitmap;
        assertEquals(4, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
        int[] pixels = new int[8];
        bitmap.getPixels(pixels, 0, 4, 0, 0, 4, 2);
        assertArrayEquals(new int[] {GREY, RED, RED, RED, 0, 0, RED, RED}, pixels);
        assertEquals(0.25f, cue.position, 1e-6);
        assertEquals(0.25f, cue.line, 1e-6);
        assertEquals(0.02f, cue.size, 1e-6);
        assertEquals(0.02f, cue.bitmapHeight, 1e-6);
    }

    @Test
    public void displaySetGivesItsBitmapCue() {
        List<Cue> cues = decode(displaySet(true, false));

        assertEquals(1, cues.size());
        assertTheBitmapCue(cues.get(0));
    }

    @Test
    public void zlibCompressedSampleWithTheObjectInTwoFragmentsGivesTheSameCue() {
        byte[] plain = displaySet(true, true);
        Deflater deflater = new Deflater();
        deflater.setInput(plain);
        deflater.finish();
        byte[] buffer = new byte[1024];
        int size = deflater.deflate(buffer);
        deflater.end();
        // A sample that begins with 0x78 but is no zlib stream is read as it is.
        ByteArrayOutputStream notZlib = new ByteArrayOutputStream();
        segment(notZlib, 0x78, new byte[0]);
        notZlib.write(plain, 0, plain.length);

        List<Cue> cues = new DvbSubtitleDecoder().decode(buffer, size, true).getCues(0);
        List<Cue> uncompressed = decode(notZlib.toByteArray());

        assertEquals(0x78, buffer[0] & 0xFF);
        assertEquals(1, cues.size());
        assertTheBitmapCue(cues.get(0));
        assertEquals(1, uncompressed.size());
        assertTheBitmapCue(uncompressed.get(0));
    }

    @Test
    public void incompleteDisplaySetsGiveNoCue() {
        // The second display set has no palette of its own: the first one's does not carry over.
        ByteArrayOutputStream twoSets = new ByteArrayOutputStream();
        byte[] first = displaySet(true, false);
        byte[] second = displaySet(false, false);
        twoSets.write(first, 0, first.length);
        twoSets.write(second, 0, second.length);
        // Only the first of two object fragments arrives.
        byte[] split = displaySet(true, true);
        ByteArrayOutputStream missingFragment = new ByteArrayOutputStream();
        int secondFragment = split.length - 3 - (3 + 4 + RLE.length - 5);
        missingFragment.write(split, 0, secondFragment);
        segment(missingFragment, 0x80, new byte[0]);
        // The sample ends inside the end segment's declared length.
        byte[] whole = displaySet(true, false);
        byte[] truncated = Arrays.copyOf(whole, whole.length);
        truncated[truncated.length - 1] = 5;

        assertEquals(1, decode(twoSets.toByteArray()).size());
        assertTrue(decode(missingFragment.toByteArray()).isEmpty());
        assertTrue(decode(truncated).isEmpty());
    }
}
