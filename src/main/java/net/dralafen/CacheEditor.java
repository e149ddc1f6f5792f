/*
 * Ties a store entry edit to a ResponseCache: the constructor opens a sink from the editor and
 * wraps it in a CacheSink that commits on close, while abort discards the edit. The done flag,
 * guarded by the cache's monitor, is shared with that CacheSink, so whichever of close or abort
 * runs first acts and the other returns.
 */
package net.dralafen;

import buffer.Output;

import caching.CacheWrite;

import closing.Closer;

import java.io.IOException;

import store.EntryEditor;

public final class CacheEditor implements CacheWrite {
    public final ResponseCache cache;
    public final EntryEditor editor;
    public final Output rawSink;
    public final CacheSink bodySink;
    public boolean done;

    public CacheEditor(ResponseCache cache, EntryEditor editor) {
        this.cache = cache;
        this.editor = editor;
        Output rawSink = editor.newSink(1);
        this.rawSink = rawSink;
        this.bodySink = new CacheSink(cache, this, rawSink);
    }

    @Override
    public final void abort() {
        synchronized (this.cache) {
            // Checked and set under the cache lock so a racing close and abort cannot both
            // proceed; a repeated abort returns early.
            if (this.done) {
                return;
            }
            this.done = true;
        }
        // Closing the raw sink and aborting the editor happen outside the lock, once done is
        // already set.
        Closer.closeQuietly(this.rawSink);
        try {
            // lets IOException be caught whatever abort() declares
            if (false) {
                throw (IOException) null;
            }
            this.editor.abort();
        } catch (IOException ignored) {
        }
    }
}
