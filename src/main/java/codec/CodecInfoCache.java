package codec;

import io.bidmachine.media3.common.b;

import java.util.HashMap;
import java.util.List;

/**
 * The codecs found on the device, kept so the codec list is queried once per MIME type.
 */
public final class CodecInfoCache {

    /** The decoders per MIME type, in ranked order. */
    public static final HashMap<String, List<CodecInfo>> cache = new HashMap<>();

    private CodecInfoCache() {
    }

    /**
     * The MIME type that decoders for the format may be listed under instead of its own, or null
     * when there is none: E-AC-3 JOC audio plays on E-AC-3 decoders.
     */
    public static String fallbackMimeType(b format) {
        return "audio/eac3-joc".equals(format.o) ? "audio/eac3" : null;
    }
}
