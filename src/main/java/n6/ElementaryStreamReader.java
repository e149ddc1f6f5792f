package n6;

/**
 * Reads the samples of one kind of elementary stream out of PES packet payloads.
 */
public interface ElementaryStreamReader {
}
