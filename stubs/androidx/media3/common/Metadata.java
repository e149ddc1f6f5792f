// Stand-in for AndroidX Media3's Metadata (Media3 is an AAR, not on a Maven class path): the
// metadata entries found in a stream, e.g. the frames of an ID3 tag.
package androidx.media3.common;

public final class Metadata {

    /** One piece of metadata. */
    public interface Entry {
    }

    private final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }

    public Metadata(java.util.List<? extends Entry> entries) {
        this(entries.toArray(new Entry[0]));
    }

    /** The number of entries. */
    public int length() {
        return entries.length;
    }

    public Entry get(int index) {
        return entries[index];
    }
}
