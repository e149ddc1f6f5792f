package l5;

/**
 * The input an extractor reads a media stream from.
 */
public interface s_2 {
}
