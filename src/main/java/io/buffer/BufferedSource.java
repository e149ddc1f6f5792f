/*
 * A Source that exposes its Buffer for direct reads and checks on buffered bytes; require and
 * readByte may throw EOFException.
 */
package io.buffer;

import java.io.EOFException;

import kotlinx.io.Buffer;

public interface BufferedSource extends Source {
    Buffer getBuffer();

    boolean exhausted();
    void require(long byteCount) throws EOFException;
    boolean request(long byteCount);
    byte readByte() throws EOFException;
    int readInto(int start, int end, byte[] buffer);
}
