package metadata;

/**
 * One of the media code's small callbacks, merged under one class; kind picks which. Here it is
 * the ID3 decoder's frame filter: it says which frames of a tag are decoded. Kind 11, the one the
 * media code makes, keeps what an MP3 reader needs from the tag, the comment frames (COMM) and
 * the MPEG location lookup table (MLLT); any other kind keeps every frame.
 */
public final class MetadataDecoderFactory {

    public final int kind;

    public MetadataDecoderFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Whether the frame with id id0 id1 id2 id3 (the bytes of its id; id3 is 0 for the
     * three-character ids of ID3v2.2) in a tag of the given major version is decoded.
     */
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        if (kind != 11) {
            return true;
        }
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
                || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
    }
}
