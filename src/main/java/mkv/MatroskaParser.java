package mkv;

import android.util.SparseArray;

import androidx.media3.common.ParserException;

import java.io.IOException;

import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.OutputTrack;
import mediautil.LongList;
import mediautil.ParsableByteArray;
import mediautil.SectionBytes;
import mediautil.Util;

/**
 * The state of the Matroska (MKV / WebM) extractor. Its element handler,
 * media.matroska.MatroskaElementSink made on this parser, gets the elements of the file by id (a
 * master element's start, integers, floats, strings and binary elements) and records what they
 * say here: the tracks, the segment, seek and cue positions, the timecode scale and the block
 * being read. When a master element ends, endMasterElement completes what it described. The
 * parser turns timecodes into microseconds, reads block headers through its scratch array and
 * writes the samples to the tracks' outputs. Times that are not known are -9223372036854775807.
 */
public final class MatroskaParser implements Extractor {

    /** Marks a time that is not known. */
    public static final long TIME_UNSET = -9223372036854775807L;

    private static final int ID_BLOCK_GROUP = 0xA0;
    private static final int ID_TRACK_ENTRY = 0xAE;
    private static final int ID_SEEK = 0x4DBB;
    private static final int ID_INFO = 0x1549A966;
    private static final int ID_CUES = 0x1C53BB6B;

    /** A block's track number is still to be read. */
    public static final int BLOCK_STATE_START = 0;
    /** A block's track number is read; its timecode, flags and lacing are still to be read. */
    public static final int BLOCK_STATE_HEADER = 1;
    /** A block's header is read and its samples are being written. */
    public static final int BLOCK_STATE_DATA = 2;

    /** The flag of a sample that is a key frame. */
    private static final int FLAG_KEY_FRAME = 1;

    /** Bytes copied from the input to an output at a time. */
    private static final int COPY_CHUNK = 4096;

    /** Receives the tracks and the seek map; elements are handled only once it is set. */
    public ExtractorOutput extractorOutput;

    /** The tracks whose entries were complete, by track number. */
    public final SparseArray<Track> tracks = new SparseArray<>();
    /** The track whose TrackEntry is being read, or null outside a track entry. */
    public Track currentTrack;

    /** Reads the variable-length numbers in block headers. */
    public final VarintReader varintReader = new VarintReader();
    /** Holds the header of the block being read. */
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    /** Holds a SeekID while it is read. */
    public final ParsableByteArray seekIdScratch = new ParsableByteArray(4);
    /** Holds a block's additional data (BlockAdditional). */
    public final ParsableByteArray supplementalData = new ParsableByteArray(0);

    /** Whether the cues may be read by seeking to them when the file lists them up front. */
    public boolean seekForCuesEnabled = true;
    /** Set when the seek map waits for the cues, which are to be read at cuesContentPosition. */
    public boolean seekForCues;
    /** Whether the seek map was sent to the output. */
    public boolean sentSeekMap;

    /** Where the Segment's content starts in the file; -1 before the Segment. */
    public long segmentContentPosition = -1;
    public long segmentContentSize = -1;
    /** Nanoseconds per timecode unit (TimecodeScale); unset until the element or Info's end. */
    public long timecodeScale = TIME_UNSET;
    /** The duration in timecode units, from the Info element. */
    public long durationTimecode = TIME_UNSET;
    /** The duration in microseconds, worked out when the Info element ends. */
    public long durationUs = TIME_UNSET;

    /** The element id of the Seek entry being read, -1 until its SeekID. */
    public int seekEntryId = -1;
    /** The file position of the Seek entry being read, -1 until its SeekPosition. */
    public long seekEntryPosition = -1;
    /** Where the Cues element is in the file, when a Seek entry gave it; -1 otherwise. */
    public long cuesContentPosition = -1;

    /** The cue point times in microseconds; null outside a Cues element. */
    public LongList cueTimesUs;
    /** The cluster positions of the cue points, one per cue point; null outside a Cues element. */
    public LongList cueClusterPositions;
    public boolean seenClusterPositionForCurrentCuePoint;

    /** The time of the current cluster in microseconds. */
    public long clusterTimecodeUs = TIME_UNSET;

    /** Which part of the current block is read next: one of the BLOCK_STATE values. */
    public int blockState = BLOCK_STATE_START;
    public int blockTrackNumber;
    /** How many bytes the block's track number took. */
    public int blockTrackNumberLength;
    /** The time of the block's first sample in microseconds. */
    public long blockTimeUs;
    /** The block's duration (BlockDuration) in microseconds, unset when not given. */
    public long blockDurationUs = TIME_UNSET;
    /** The flags of the block's samples. */
    public int blockFlags;
    public int blockSampleCount;
    public int blockSampleIndex;
    /** The sizes of the block's samples; only the first blockSampleCount entries count. */
    public int[] blockSampleSizes;
    /** The id of the block's additional data (BlockAddID). */
    public int blockAdditionalId;
    /** Whether the block group names a reference block, so its first sample is no key frame. */
    public boolean blockHasReferenceBlock;
    public long blockGroupDiscardPaddingNs;

    /** Throws unless a TrackEntry is being read; id names the element that needs one. */
    public void assertInTrackEntry(int id) throws ParserException {
        if (currentTrack == null) {
            throw ParserException.a("Element " + id + " must be in a TrackEntry", null);
        }
    }

    /** Throws unless a Cues element is being read; id names the element that needs one. */
    public void assertInCues(int id) throws ParserException {
        if (cueTimesUs == null || cueClusterPositions == null) {
            throw ParserException.a("Element " + id + " must be in a Cues", null);
        }
    }

    /**
     * A timecode in microseconds: unscaledTimecode * timecodeScale / 1000. With the usual scale
     * of 1,000,000 ns a timecode of 5 is 5000 us. Throws while the scale is not known.
     */
    public long scaleTimecodeToUs(long unscaledTimecode) throws ParserException {
        if (timecodeScale == TIME_UNSET) {
            throw ParserException.a("Can't scale timecode prior to timecodeScale being set.", null);
        }
        return Util.scaleLargeTimestamp(unscaledTimecode, timecodeScale, 1000);
    }

    /**
     * Makes the scratch array hold the block's first requiredLength bytes, reading only those not
     * read yet. The array grows, to at least twice its length, when it is too short.
     */
    public void readScratch(ExtractorInput input, int requiredLength) throws IOException {
        int limit = scratch.limit();
        if (limit >= requiredLength) {
            return;
        }
        if (scratch.data.length < requiredLength) {
            scratch.ensureCapacity(Math.max(scratch.data.length * 2, requiredLength));
        }
        input.readFully(scratch.data, limit, requiredLength - limit);
        scratch.setLimit(requiredLength);
    }

    /**
     * Writes one sample of size bytes from the input to the track's output, after the track's
     * stripped header bytes when it has any, and returns how many bytes the output got. A sample
     * of a block group (isBlockGroup) is written the same way; it is committed when the group
     * ends. The bytes are passed on as they are: codec-specific rewriting and the encryption signal
     * byte are not handled here.
     */
    public int writeSampleData(ExtractorInput input, Track track, int size, boolean isBlockGroup)
            throws IOException {
        OutputTrack output = track.output;
        int written = 0;
        byte[] strippedBytes = track.sampleStrippedBytes;
        if (strippedBytes != null && strippedBytes.length > 0) {
            output.sampleData(strippedBytes.length, new SectionBytes(strippedBytes));
            written += strippedBytes.length;
        }
        byte[] buffer = new byte[Math.min(size, COPY_CHUNK)];
        int remaining = size;
        while (remaining > 0) {
            int length = Math.min(remaining, buffer.length);
            input.readFully(buffer, 0, length);
            SectionBytes chunk = new SectionBytes(buffer);
            chunk.limit = length;
            output.sampleData(length, chunk);
            remaining -= length;
            written += length;
        }
        return written;
    }

    /**
     * Closes a sample on the track's output: its time in microseconds, its flags (1 for a key
     * frame), its size, and how many bytes were written after it; the track's encryption data
     * goes with it.
     */
    public void commitSampleToOutput(Track track, long timeUs, int flags, int size, int offset) {
        track.output.sampleMetadata(timeUs, flags, size, offset, track.cryptoData);
    }

    /**
     * Completes what a master element described when it ends. A BlockGroup commits the samples
     * its block wrote (the first one a key frame unless the group has a reference block); a
     * TrackEntry gets its output, track type mapped to the output's (video 2, audio 1, subtitles
     * 3), and joins the tracks; a Seek entry that points at the Cues gives their position; Info
     * sets the default timecode scale (1 ms) when none was given and works out the duration.
     * Other ids need nothing.
     */
    public void endMasterElement(int id) throws ParserException {
        switch (id) {
            case ID_BLOCK_GROUP: {
                if (blockState != BLOCK_STATE_DATA) {
                    return;
                }
                Track track = tracks.get(blockTrackNumber);
                int sampleOffset = 0;
                for (int i = 0; i < blockSampleCount; i++) {
                    sampleOffset += blockSampleSizes[i];
                }
                for (int i = 0; i < blockSampleCount; i++) {
                    long sampleTimeUs = blockTimeUs + (long) i * track.defaultSampleDurationNs / 1000;
                    int sampleFlags = blockFlags;
                    if (i == 0 && !blockHasReferenceBlock) {
                        sampleFlags |= FLAG_KEY_FRAME;
                    }
                    int sampleSize = blockSampleSizes[i];
                    sampleOffset -= sampleSize;
                    commitSampleToOutput(track, sampleTimeUs, sampleFlags, sampleSize, sampleOffset);
                }
                blockState = BLOCK_STATE_START;
                break;
            }
            case ID_TRACK_ENTRY: {
                assertInTrackEntry(id);
                Track track = currentTrack;
                if (track.codecId == null) {
                    throw ParserException.a("CodecId is missing in TrackEntry element", null);
                }
                track.output = extractorOutput.track(track.number, outputTrackType(track.type));
                tracks.put(track.number, track);
                currentTrack = null;
                break;
            }
            case ID_SEEK:
                if (seekEntryId == -1 || seekEntryPosition == -1) {
                    throw ParserException.a("Mandatory element SeekID or SeekPosition not found", null);
                }
                if (seekEntryId == ID_CUES) {
                    cuesContentPosition = seekEntryPosition;
                }
                break;
            case ID_INFO:
                if (timecodeScale == TIME_UNSET) {
                    timecodeScale = 1_000_000L;
                }
                if (durationTimecode != TIME_UNSET) {
                    durationUs = scaleTimecodeToUs(durationTimecode);
                }
                break;
            default:
                break;
        }
    }

    /** The output track type for a Matroska track type: video 2, audio 1, subtitles 3, else -1. */
    private static int outputTrackType(int matroskaType) {
        switch (matroskaType) {
            case 1:
                return 2;
            case 2:
                return 1;
            case 17:
                return 3;
            default:
                return -1;
        }
    }
}
