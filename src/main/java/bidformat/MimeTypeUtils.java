package bidformat;

import java.util.Locale;

/**
 * MIME type helpers for media formats.
 */
public final class MimeTypeUtils {

    private MimeTypeUtils() {
    }

    /**
     * The MIME type in lower case, with the common aliases of a few audio types replaced by their
     * standard names; null stays null.
     */
    public static String normalize(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        String lower = mimeType.toLowerCase(Locale.ROOT);
        switch (lower) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return lower;
        }
    }
}
