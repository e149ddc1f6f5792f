/*
 * An input that forwards reads from a cache entry's body and, when closed, also closes that
 * entry's snapshot before the wrapped input.
 */
package net.dralafen;

import buffer.ForwardingInput;
import buffer.Input;

import java.io.IOException;

public final class CacheSource extends ForwardingInput {
    public final CacheEntry entry;

    public CacheSource(Input input, CacheEntry entry) {
        super(input);
        this.entry = entry;
    }

    @Override
    public final void close() throws IOException {
        this.entry.snapshot.close();
        super.close();
    }
}
