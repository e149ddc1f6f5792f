package p4;

import java.util.Locale;

/**
 * MIME types of media.
 */
public final class g0_2 {

    private g0_2() {
    }

    /** The MIME type in lower case, with the known aliases of audio types put in their usual name. */
    public static String j(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        String type = mimeType.toLowerCase(Locale.ROOT);
        switch (type) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return type;
        }
    }
}
