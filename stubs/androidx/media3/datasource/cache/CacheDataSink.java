// Stand-in for AndroidX Media3's CacheDataSink (Media3 is an AAR, not on a Maven class path): the
// sink that writes read data into a cache. The project only names its exception type.
package androidx.media3.datasource.cache;

import java.io.IOException;

public final class CacheDataSink {

    private CacheDataSink() {
    }

    /** Writing to the cache failed. */
    public static class CacheDataSinkException extends IOException {

        public CacheDataSinkException(IOException cause) {
            super(cause);
        }
    }
}
