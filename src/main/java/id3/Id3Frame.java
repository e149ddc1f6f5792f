package id3;

import androidx.media3.common.Metadata;

/**
 * One frame of an ID3 tag: its id (three characters in ID3v2.2, four later, e.g. "TIT2") and its
 * content as stored, undecoded.
 */
public final class Id3Frame implements Metadata.Entry {

    public final String id;
    public final byte[] data;

    public Id3Frame(String id, byte[] data) {
        this.id = id;
        this.data = data;
    }
}
