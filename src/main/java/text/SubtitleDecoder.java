package text;

/**
 * Decodes the subtitles of one sample.
 */
public abstract class SubtitleDecoder {

    /**
     * Decodes the first size bytes of data; reset says the decoder must forget what earlier samples
     * left it.
     */
    public abstract Subtitle decode(byte[] data, int size, boolean reset);
}
