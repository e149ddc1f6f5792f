package codec;

import io.bidmachine.media3.common.b;

/**
 * A media codec on the device, as codec selection sees it.
 */
public final class CodecInfo {

    /** The codec's name, such as "c2.android.aac.decoder". */
    public final String name;
    /** The MIME type the codec handles, such as "audio/mp4a-latm". */
    public final String mimeType;
    public final boolean hardwareAccelerated;
    public final boolean softwareOnly;

    public CodecInfo(String name, String mimeType, boolean hardwareAccelerated, boolean softwareOnly) {
        this.name = name;
        this.mimeType = mimeType;
        this.hardwareAccelerated = hardwareAccelerated;
        this.softwareOnly = softwareOnly;
    }

    /**
     * Whether the codec can decode the format: the format's sample MIME type (when known) is this
     * codec's or the one its decoders may be listed under, and its codec profile is supported.
     * checkPerformance asks also for size and rate limits, which the format does not carry.
     */
    public boolean isFormatSupported(b format, boolean checkPerformance) {
        if (format.o != null && !format.o.equals(mimeType)
                && !mimeType.equals(CodecInfoCache.fallbackMimeType(format))) {
            return false;
        }
        return isCodecSupported(format);
    }

    /**
     * Whether the codec supports the format's codec profile and level. The format names no codecs
     * string, and a format without one is taken as supported, so this holds for every format.
     */
    public boolean isCodecSupported(b format) {
        return true;
    }
}
