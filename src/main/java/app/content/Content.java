package app.content;

import io.ktor.http.ContentType;

/**
 * The body of an outgoing request held whole in memory: its bytes, how many there are and their
 * content type.
 */
public abstract class Content {

    /** The number of bytes of the body. */
    public abstract long getContentLength();

    public abstract ContentType getContentType();

    /** The body's bytes, as they are sent. */
    public abstract byte[] getBytes();
}
