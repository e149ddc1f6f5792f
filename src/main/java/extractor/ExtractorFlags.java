package extractor;

/**
 * Flags handed to the constructors of the extension extractors, by extension.
 */
public final class ExtractorFlags {

    /** The flags per extension, FLAC at 0 and MIDI at 1; 0 leaves an extractor at its defaults. */
    public static final int[] flags = new int[2];

    private ExtractorFlags() {
    }
}
