/*
 * An input endpoint that reads up to byteCount bytes into a Buffer.
 */
package io.buffer;

import kotlinx.io.Buffer;

public interface Source extends AutoCloseable {
    long read(Buffer sink, long byteCount);
}
