// Stand-in for AndroidX Emoji2's TypefaceEmojiRasterizer (EmojiMetadata) under its R8 name (an AAR,
// not on a Maven class path): one emoji of a metadata repo (workdb.EmojiMetadataHelper), read
// from the repo's metadata list.
package androidx.emoji2.text;

import flatbuf.BufferTable;
import flatbuf.MetadataTable;

import workdb.EmojiMetadataHelper;

/** The emoji at index in the repo's metadata list. */
public final class z_2 {

    /** Vtable offset of an item's codepoints. */
    private static final int CODEPOINTS = 16;

    public final EmojiMetadataHelper repo;
    public final int index;

    public z_2(EmojiMetadataHelper repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** The emoji's item table (getMetadataItem). */
    public BufferTable c() {
        return ((MetadataTable) repo.database).item(index);
    }

    /** How many codepoints make the emoji (getCodepointsLength). */
    public int b() {
        return c().vectorLength(CODEPOINTS);
    }

    /** The emoji's codepoint at position i (getCodepointAt). */
    public int codepointAt(int i) {
        BufferTable item = c();
        return item.buffer.getInt(item.vector(CODEPOINTS) + i * 4);
    }
}
