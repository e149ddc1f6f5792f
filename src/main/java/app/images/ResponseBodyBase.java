package app.images;

import java.io.Closeable;

/**
 * A closeable holder of a buffered source and its optional metadata.
 */
public abstract class ResponseBodyBase implements Closeable {

    /**
     * May return null, as BufferedResponseBody always does.
     */
    public abstract y7.e_2 metadata();
    public abstract okio.BufferedSource source() throws java.io.IOException;

}
