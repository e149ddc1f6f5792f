/*
 * Bundles a Context and a Store, both fixed at construction, with a mutable raw HashMap op2 that
 * starts empty.
 */
package app.storage2;

import android.content.Context;

import java.util.HashMap;

import persistence.Store;

public final class ContextCache {
    public final HashMap op2 = new HashMap();
    public final Context context;
    public final Store store;

    public ContextCache(Context context, Store store) {
        this.context = context;
        this.store = store;
    }
}
