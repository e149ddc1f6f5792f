package codec;

/**
 * Settings a media codec is configured with beside its format, surface and crypto.
 */
public final class CodecOptions {
}
