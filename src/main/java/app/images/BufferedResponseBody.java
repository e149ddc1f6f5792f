/*
 * Exposes a Path read through an okio FileSystem as a response body. source() opens the Path on
 * first call and caches the buffered source, and close() marks the body closed and quietly closes
 * that source and the extra resource. Both methods are synchronized, so opening and closing cannot
 * interleave.
 */
package app.images;

import java.io.Closeable;

import okio.BufferedSource;
import okio.Path;

/** Source that is opened on first use; closing releases it together with the given resource. */
public final class BufferedResponseBody extends ResponseBodyBase {

  public BufferedSource source;
  public boolean closed;
  public final String metadata;
  public final okio.FileSystem mediaType;
  public final Path headers;
  public final Closeable resource;

  public BufferedResponseBody(Path headers, okio.FileSystem mediaType,
                              String metadata, Closeable resource) {
    this.headers = headers;
    this.mediaType = mediaType;
    this.metadata = metadata;
    this.resource = resource;
  }

  /**
   *
   * {@inheritDoc}
   */
  @Override
  public final synchronized void close() {
    this.closed = true;
    // Null when source() was never called, so there is nothing of ours to close.
    if (this.source != null) {
      app.util.Closeables.closeQuietly(source);
    }
    if (resource != null) {
      app.util.Closeables.closeQuietly(resource);
    }
  }

  /**
   * @return always null.
   */
  @Override
  public final y7.e_2 metadata() {
    return null;
  }

  /**
   *
   * {@inheritDoc}
   */
  @Override
  public final synchronized BufferedSource source() throws java.io.IOException {
    // Any call after close throws, even if a source had already been opened and cached.
    if (!!closed) throw new IllegalStateException("closed".toString());
    return this.source == null ? (source = okio.Okio.buffer(mediaType.source(headers))) : source;
  }
}
