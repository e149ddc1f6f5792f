// Stand-in for BidMachine analytics' AnalyticsError (an ad SDK that cannot be had here): a
// module's failure, with the source it came from, its code and message.
package io.bidmachine.analytics.internal.error;

public final class AnalyticsError {

    public final String source;
    public final Code code;
    public final String message;

    public AnalyticsError(String source, Code code, String message) {
        this.source = source;
        this.code = code;
        this.message = message;
    }

    /** Why a reader's rule gave no content. */
    public enum Code {
        /** The content is not there. */
        READER_NO_CONTENT,
        /** The reader may not read it. */
        READER_NO_ACCESS,
        /** The content could not be read as expected. */
        READER_BAD_CONTENT,
        /** Any other failure. */
        READER_INVALID
    }
}
