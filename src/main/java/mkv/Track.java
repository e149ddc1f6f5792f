package mkv;

import extractor.OutputTrack;
import extractor.SampleData;

/**
 * One track of a Matroska file, as its TrackEntry element describes it. The element handler
 * fills the fields while the entry is read; where -1 is the start value the field is unset until
 * an element gives it.
 */
public final class Track {

    /** Receives the track's samples; set when the track entry ends. */
    public OutputTrack output;

    /** The track number that blocks name the track by. */
    public int number;
    /** The Matroska track type: 1 video, 2 audio, 17 subtitle. */
    public int type;
    /** The codec id, e.g. "V_VP9" or "A_OPUS". */
    public String codecId;
    public String name;
    /** The language, an ISO 639-2 code such as "eng". */
    public String language;
    public boolean flagDefault;
    public boolean flagForced;
    /** The codec's setup data (CodecPrivate). */
    public byte[] codecPrivate;
    /** The duration of one sample in nanoseconds (DefaultDuration); 0 when not given. */
    public int defaultSampleDurationNs;
    /** The codec's built-in delay in nanoseconds. */
    public long codecDelayNs;
    /** How much data a decoder needs before a seek point, in nanoseconds. */
    public long seekPreRollNs;
    public int maxBlockAdditionId;
    /** The type of the block additions mapped in (BlockAddIDType), e.g. a Dolby Vision one. */
    public int blockAddIdType;
    /** The Dolby Vision configuration record, kept only for the Dolby Vision block-add id types. */
    public byte[] dolbyVisionConfigBytes;
    /** Header bytes stripped from every sample (ContentCompression algorithm 3), put back on write. */
    public byte[] sampleStrippedBytes;
    /** Whether the track's content is encrypted. */
    public boolean hasContentEncryption;
    /** How the samples are encrypted; null for a clear track. */
    public SampleData cryptoData;

    // Video.
    public int width;
    public int height;
    public int displayWidth;
    public int displayHeight;
    /** The unit of displayWidth and displayHeight: 0 pixels, 3 an aspect ratio. */
    public int displayUnit;
    /** The stereo layout, in the media code's values: 0 mono, 1 top-bottom, 2 left-right, 3 stereo mesh. */
    public int stereoMode;
    /** The 360 projection type: 0 rectangular, 1 equirectangular, 2 cubemap, 3 mesh. */
    public int projectionType;
    public byte[] projectionData;
    public float projectionPoseYaw;
    public float projectionPosePitch;
    public float projectionPoseRoll;

    // Colour.
    /** Whether a Colour element was seen, so the colour fields below mean something. */
    public boolean hasColorInfo;
    public int bitsPerChannel;
    public int colorSpace;
    public int colorTransfer;
    /** The colour range: 1 full, 2 limited. */
    public int colorRange;
    /** Maximum content light level, in cd/m2. */
    public int maxContentLuminance;
    /** Maximum frame-average light level, in cd/m2. */
    public int maxFrameAverageLuminance;
    public float primaryRChromaticityX;
    public float primaryRChromaticityY;
    public float primaryGChromaticityX;
    public float primaryGChromaticityY;
    public float primaryBChromaticityX;
    public float primaryBChromaticityY;
    public float whitePointChromaticityX;
    public float whitePointChromaticityY;
    /** Mastering display luminance, in cd/m2. */
    public float maxMasteringLuminance;
    public float minMasteringLuminance;

    // Audio.
    public int channelCount;
    public int audioBitDepth;
    public int sampleRate;
}
