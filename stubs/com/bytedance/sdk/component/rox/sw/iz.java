// Stand-in for the HTTP response body of Pangle's (ByteDance) bundled network library under its R8
// name (an ad SDK that cannot be had here): the bytes of an answer, read once as a stream.
package com.bytedance.sdk.component.rox.sw;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class iz implements Closeable {

    private final InputStream stream;
    private final long contentLength;

    public iz(InputStream stream, long contentLength) {
        this.stream = stream;
        this.contentLength = contentLength;
    }

    /** The length of the body in bytes, or -1 when unknown. */
    public long sw() {
        return contentLength;
    }

    /** The body's bytes as a stream. */
    public InputStream ggv() {
        return stream;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
