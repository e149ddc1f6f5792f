// Stand-in for AndroidX Emoji2's MetadataRepo.Node under its R8 name (an AAR, not on a Maven class
// path): a node of the trie that finds an emoji by its codepoints.
package androidx.emoji2.text;

import android.util.SparseArray;

/** A trie node: one child per next codepoint, and the emoji that ends here, if any. */
public final class w_2 {

    private final SparseArray<w_2> children;
    /** The emoji whose last codepoint leads to this node; null when none ends here. */
    public z_2 data;

    public w_2(int defaultChildrenSize) {
        children = new SparseArray<>(defaultChildrenSize);
    }

    /** Adds the emoji (put) under its codepoints start to end, both included, below this node. */
    public void a(z_2 emoji, int start, int end) {
        int codepoint = emoji.codepointAt(start);
        w_2 child = children.get(codepoint);
        if (child == null) {
            child = new w_2(1);
            children.put(codepoint, child);
        }
        if (end > start) {
            child.a(emoji, start + 1, end);
        } else {
            child.data = emoji;
        }
    }
}
