package mediacommon;

/**
 * MIME type checks.
 */
public final class MimeTypeUtil {

    private MimeTypeUtil() {
    }

    /** Whether mimeType is an image type: its top-level type, before the '/', is "image". */
    public static boolean isImage(String mimeType) {
        int slash = mimeType.indexOf('/');
        return slash != -1 && mimeType.substring(0, slash).equals("image");
    }
}
