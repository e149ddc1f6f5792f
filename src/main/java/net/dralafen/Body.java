package net.dralafen;

import buffer.BufferedOutput;

/**
 * The body of an HTTP request: its length, its media type and how its bytes are written.
 */
public abstract class Body {

    /** The number of bytes writeTo writes. */
    public abstract long contentLength();

    /** The media type; may be null. */
    public abstract ContentType contentType();

    public abstract void writeTo(BufferedOutput output);
}
