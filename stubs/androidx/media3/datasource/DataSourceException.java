// Stand-in for AndroidX Media3's DataSourceException (Media3 is an AAR, not on a Maven class path):
// a data source failed to read.
package androidx.media3.datasource;

import java.io.IOException;

public class DataSourceException extends IOException {

    /** Why it failed, as a Media3 playback error code, e.g. 2008 when the position is out of range. */
    public final int reason;

    public DataSourceException(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}
