/*
 * A request body backed by part of a byte array: it reports the slice length as its content length
 * and writes that range to the output.
 */
package net.dralafen;

import buffer.BufferedOutput;

public final class ByteArrayBody extends Body {
    public final byte[] bytes;

    public final int byteCount;

    public final int offset;

    public final ContentType type;

    /**
     * The count parameter comes before offset here, while writeRange takes offset first.
     */
    public ByteArrayBody(ContentType type, byte[] bytes, int byteCount, int offset) {
        this.type = type;
        this.byteCount = byteCount;
        this.bytes = bytes;
        this.offset = offset;
    }

    @Override
    public final long contentLength() {
        // Reports byteCount, not the array length, so a body over part of an array advertises only
        // its slice.
        return this.byteCount;
    }

    @Override
    public final ContentType contentType() {
        return this.type;
    }

    @Override
    public final void writeTo(BufferedOutput output) {
        output.writeRange(this.offset, this.byteCount, this.bytes);
    }
}
