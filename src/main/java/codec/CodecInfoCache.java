package codec;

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
}
