package buffer;

/**
 * An output that passes writes and close to another; subclasses add to them.
 */
public class ForwardingOutput implements Output {

    public final Output delegate;

    public ForwardingOutput(Output delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(byte[] source, int offset, int byteCount) {
        delegate.write(source, offset, byteCount);
    }

    @Override
    public void close() {
        delegate.close();
    }
}
