package encoding;

/**
 * Marks an object that writes values out as JSON text.
 */
public interface ObjectWriter {
}
