// Stand-in for the HTTP response of Pangle's (ByteDance) bundled network library under its R8 name
// (an ad SDK that cannot be had here): status line and body of an answer.
package com.bytedance.sdk.component.rox.sw;

import java.io.Closeable;
import java.io.IOException;

public class ue_2 implements Closeable {

    private final int code;
    private final String message;
    private final iz body;

    public ue_2(int code, String message, iz body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    /** Whether the status code is a success (2xx). */
    public boolean ka() {
        return code >= 200 && code < 300;
    }

    /** The status code. */
    public int ggv() {
        return code;
    }

    /** The status message, e.g. "OK". */
    public String vu() {
        return message;
    }

    /** The body, or null when the response has none. */
    public iz ok() {
        return body;
    }

    /** Closes the body. */
    @Override
    public void close() throws IOException {
        if (body != null) {
            body.close();
        }
    }
}
