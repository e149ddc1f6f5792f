// Stand-in for AndroidX Media3's ParserException (Media3 is an AAR, not on a Maven class path):
// media data that could not be parsed.
package androidx.media3.common;

import java.io.IOException;

public class ParserException extends IOException {

    /** Whether the content itself is malformed (rather than of a kind not supported). */
    public final boolean contentIsMalformed;

    public ParserException(String message, Throwable cause, boolean contentIsMalformed) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
    }

    /**
     * A malformed container (the file's structure, e.g. a Matroska element it cannot hold), under
     * its R8 name.
     */
    public static ParserException a(String message, Throwable cause) {
        return new ParserException(message, cause, true);
    }
}
