package buffer;

import java.io.IOException;

/**
 * An input that passes reads and close to another; subclasses add to them.
 */
public class ForwardingInput implements Input {

    public final Input delegate;

    public ForwardingInput(Input delegate) {
        this.delegate = delegate;
    }

    @Override
    public int read(byte[] sink, int offset, int byteCount) throws IOException {
        return delegate.read(sink, offset, byteCount);
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
