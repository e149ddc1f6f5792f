package io.buffer;

/**
 * A readable stream of bytes that is closed through AutoCloseable.
 */
public interface Source extends AutoCloseable {
    long read(Buffer sink, long byteCount);
}
