package streaming;

/**
 * Marks an object that is told about the streams of an HLS period as they prepare.
 */
public interface StreamCallback {
}
