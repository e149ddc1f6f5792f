package id3;

import androidx.media3.common.Metadata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import metadata.MetadataDecoderFactory;

/**
 * Splits an ID3v2 tag (versions 2.2 to 2.4) into its frames. A frame filter, when given, says
 * which frames are kept; compressed and encrypted frames are left out. Frame contents are kept as
 * stored.
 */
public final class Id3Decoder {

    private static final int HEADER_LENGTH = 10;

    private final MetadataDecoderFactory framePredicate;

    /** framePredicate picks the frames to keep; null keeps every frame. */
    public Id3Decoder(MetadataDecoderFactory framePredicate) {
        this.framePredicate = framePredicate;
    }

    /**
     * The frames of the tag in the first size bytes of data, header included, or null when the
     * data is no ID3v2.2 to 2.4 tag or its frames are compressed as a whole (ID3v2.2's
     * compression flag).
     */
    public Metadata decode(int size, byte[] data) {
        if (size < HEADER_LENGTH || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
            return null;
        }
        int majorVersion = data[3] & 0xFF;
        if (majorVersion < 2 || majorVersion > 4) {
            return null;
        }
        int flags = data[5] & 0xFF;
        int framesSize = synchSafe(data, 6);
        int start = HEADER_LENGTH;
        if (majorVersion == 2) {
            if ((flags & 0x40) != 0) {
                return null;
            }
        } else if ((flags & 0x40) != 0) {
            // An extended header precedes the frames: in 2.3 its size leaves out its own 4 size
            // bytes, in 2.4 it is a synchsafe size of the whole header.
            int extendedSize = majorVersion == 3 ? readInt(data, start) + 4 : synchSafe(data, start);
            start += extendedSize;
            framesSize -= extendedSize;
        }
        if (majorVersion == 4 && (flags & 0x10) != 0) {
            framesSize -= HEADER_LENGTH; // A footer follows the frames.
        }
        int end = Math.min(size, start + Math.max(framesSize, 0));
        byte[] frames = Arrays.copyOfRange(data, Math.min(start, end), end);
        if (majorVersion < 4 && (flags & 0x80) != 0) {
            frames = removeUnsynchronization(frames, frames.length);
        }

        List<Metadata.Entry> entries = new ArrayList<>();
        int frameHeaderLength = majorVersion == 2 ? 6 : 10;
        int position = 0;
        while (frames.length - position >= frameHeaderLength) {
            int id0 = frames[position] & 0xFF;
            int id1 = frames[position + 1] & 0xFF;
            int id2 = frames[position + 2] & 0xFF;
            int id3 = majorVersion == 2 ? 0 : frames[position + 3] & 0xFF;
            if (id0 == 0 && id1 == 0 && id2 == 0 && id3 == 0) {
                break; // Padding.
            }
            int frameSize;
            int frameFlags = 0;
            if (majorVersion == 2) {
                frameSize = (frames[position + 3] & 0xFF) << 16
                        | (frames[position + 4] & 0xFF) << 8
                        | (frames[position + 5] & 0xFF);
            } else {
                frameSize = majorVersion == 4
                        ? synchSafe(frames, position + 4)
                        : readInt(frames, position + 4);
                frameFlags = (frames[position + 8] & 0xFF) << 8 | (frames[position + 9] & 0xFF);
            }
            int contentStart = position + frameHeaderLength;
            if (frameSize < 0 || frameSize > frames.length - contentStart) {
                break;
            }
            position = contentStart + frameSize;

            boolean compressed = majorVersion == 3 ? (frameFlags & 0x0080) != 0 : (frameFlags & 0x0008) != 0;
            boolean encrypted = majorVersion == 3 ? (frameFlags & 0x0040) != 0 : (frameFlags & 0x0004) != 0;
            if (compressed || encrypted) {
                continue;
            }
            if (framePredicate != null && !framePredicate.evaluate(majorVersion, id0, id1, id2, id3)) {
                continue;
            }
            byte[] content = Arrays.copyOfRange(frames, contentStart, position);
            if (majorVersion == 4) {
                if ((frameFlags & 0x0001) != 0) {
                    // A data length indicator: 4 bytes before the content.
                    content = Arrays.copyOfRange(content, Math.min(4, content.length), content.length);
                }
                if ((frameFlags & 0x0002) != 0) {
                    content = removeUnsynchronization(content, content.length);
                }
            }
            String id = majorVersion == 2
                    ? new String(new char[] {(char) id0, (char) id1, (char) id2})
                    : new String(new char[] {(char) id0, (char) id1, (char) id2, (char) id3});
            entries.add(new Id3Frame(id, content));
        }
        return new Metadata(entries);
    }

    /** The four bytes at offset as a synchsafe number (seven bits per byte). */
    private static int synchSafe(byte[] data, int offset) {
        return (data[offset] & 0x7F) << 21
                | (data[offset + 1] & 0x7F) << 14
                | (data[offset + 2] & 0x7F) << 7
                | (data[offset + 3] & 0x7F);
    }

    /** The four bytes at offset as a big-endian number. */
    private static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) << 24
                | (data[offset + 1] & 0xFF) << 16
                | (data[offset + 2] & 0xFF) << 8
                | (data[offset + 3] & 0xFF);
    }

    /** The first length bytes with unsynchronization undone: every 0xFF 0x00 becomes 0xFF. */
    private static byte[] removeUnsynchronization(byte[] data, int length) {
        byte[] out = new byte[length];
        int count = 0;
        for (int i = 0; i < length; i++) {
            out[count++] = data[i];
            if ((data[i] & 0xFF) == 0xFF && i + 1 < length && data[i + 1] == 0) {
                i++;
            }
        }
        return Arrays.copyOf(out, count);
    }
}
