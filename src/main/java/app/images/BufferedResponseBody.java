package app.images;

import java.io.Closeable;

import pt.a0_2;
import pt.x_2;

/** Source that is opened on first use; closing releases it together with the given resource. */
public final class BufferedResponseBody extends ResponseBodyBase {

  /**
   * Null until source() first runs, then reused by every later call.
   */
  public a0_2 source;
  public boolean closed;
  public final String metadata;
  public final pt.l_2 mediaType;
  public final x_2 headers;
  public final Closeable resource;

  public BufferedResponseBody(x_2 headers, pt.l_2 mediaType,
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
    // Set before releasing anything, so any later source() call throws IllegalStateException.
    this.closed = true;
    if (this.source != null) {
      r8.e_2.a(source);
    }
    if (resource != null) {
      // The resource is released even if source() was never called.
      r8.e_2.a(resource);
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
  public final synchronized pt.i_2 source() {
    if (!!closed) throw new IllegalStateException("closed".toString());
    // Opened lazily once; synchronized with close(), so a source cannot be opened after close()
    // finishes.
    return this.source == null ? (source = wf.c_2.n(mediaType.l(headers))) : source;
  }
}
