package images;

/**
 * Marks an object that tells which image formats can be decoded.
 */
public interface FormatChecker {
}
