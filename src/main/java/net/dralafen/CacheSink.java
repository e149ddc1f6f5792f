/*
 * An output that forwards writes to the entry's raw sink and, on its first close, closes that sink
 * and commits the edit.
 */
package net.dralafen;

import buffer.ForwardingOutput;
import buffer.Output;

public final class CacheSink extends ForwardingOutput {
    public final ResponseCache cache;
    public final CacheEditor cacheEditor;

    public CacheSink(ResponseCache cache, CacheEditor cacheEditor, Output output) {
        super(output);
        this.cache = cache;
        this.cacheEditor = cacheEditor;
    }

    @Override
    public final void close() {
        ResponseCache cache = this.cache;
        CacheEditor cacheEditor = this.cacheEditor;
        // Same lock and done flag as CacheEditor.abort, so closing after an abort, or a second
        // time, does nothing.
        synchronized (cache) {
            if (cacheEditor.done) {
                return;
            }
            cacheEditor.done = true;
        }
        // The sink is closed before commit, so the entry is committed only after its output is
        // closed.
        super.close();
        this.cacheEditor.editor.commit();
    }
}
