package decoding;

/**
 * Marks a factory of media decoders; which formats it supports it tells through its own methods.
 */
public interface DecoderFactory {
}
