// Stand-in for the DataSourceException of BidMachine's bundled media3 player (an ad SDK that cannot
// be had here): a data source failed to read.
package io.bidmachine.media3.datasource;

import java.io.IOException;

public class DataSourceException extends IOException {

    /**
     * Why it failed, as a media3 playback error code, e.g. 2008 when the read position is out of
     * range.
     */
    public final int a;

    public DataSourceException(String message, Throwable cause, int reason) {
        super(message, cause);
        this.a = reason;
    }
}
