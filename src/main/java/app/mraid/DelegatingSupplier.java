/*
 * Returns a value chosen by kind. Kind 0 returns the list unchanged. Kind 1 returns a view of the
 * string list without an empty first or last entry. Any other kind returns the classifier of the
 * KType at index 0.
 */
package app.mraid;

import java.util.List;

import kotlin.reflect.KType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptyList;
import serializers.SerializerCaches;
import serialinternal.SerializerCache;

public final class DelegatingSupplier implements Function0 {
    public final int kind;
    public final List payload;

    public DelegatingSupplier(List payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        List bounds;
        int start;
        int end;
        switch (this.kind) {
            case 0:
                return this.payload;
            case 1: {
                // Drops a leading and a trailing empty entry.
                List args = this.payload;
                // An empty list returns EmptyList directly, because CollectionsKt.first and last
                // throw on an empty list.
                if (args.isEmpty()) {
                    bounds = EmptyList.INSTANCE;
                } else {
                    CharSequence start_str = (CharSequence) CollectionsKt.first(args);
                    start = (start_str.length() == 0 && args.size() > 1) ? 1 : 0;
                    CharSequence end_str = (CharSequence) CollectionsKt.last(args);
                    // For example, ["", "a", ""] gives start 1 and end 2, so the result is ["a"].
                    // A lone [""] gives start 0 and end 0, so the result is empty.
                    end = end_str.length() == 0 ? CollectionsKt.getLastIndex(args) : CollectionsKt.getLastIndex(args) + 1;
                    // subList returns a view backed by payload, so later changes to payload show
                    // through it.
                    bounds = args.subList(start, end);
                }
                return bounds;
            }
            case 2:
                SerializerCache cache = SerializerCaches.cache;
                return ((KType) this.payload.get(0)).getClassifier();
            case 3:
                SerializerCache cache2 = SerializerCaches.cache;
                return ((KType) this.payload.get(0)).getClassifier();
            default:
                return ((KType) this.payload.get(0)).getClassifier();
        }
    }
}
