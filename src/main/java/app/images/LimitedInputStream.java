/*
 * Delegates every read, skip and close to the wrapped stream, changing only what available()
 * reports.
 */
package app.images;

public final class LimitedInputStream extends java.io.InputStream {

    public final java.io.InputStream wrapped;
    public int remaining;

    public LimitedInputStream(java.io.InputStream wrapped) {
        this.wrapped = wrapped;
        // available() reports 1073741824 (2^30) until a read returns -1; reads that return data
        // never decrease it.
        remaining = 1073741824;
    }

    @Override
    public final int available() {
        return remaining;
    }

    @Override
    public final void close() throws java.io.IOException {
        wrapped.close();
    }

    @Override
    public final int read() throws java.io.IOException {
        int result = wrapped.read();
        // End of stream sets remaining to 0, so every later available() call returns 0.
        if (result == -1) {
            remaining = 0;
        }
        return result;
    }

    @Override
    public final long skip(long n) throws java.io.IOException {
        // Skipping leaves remaining unchanged.
        return wrapped.skip(n);
    }

    @Override
    public final int read(byte[] b) throws java.io.IOException {
        int result = wrapped.read(b);
        if (result == -1) {
            remaining = 0;
        }
        return result;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws java.io.IOException {
        int result = wrapped.read(b, off, len);
        if (result == -1) {
            remaining = 0;
        }
        return result;
    }

}
