package hm;

/**
 * Parses what a loadable downloaded (a playlist, a manifest) into the object it describes.
 */
public interface n_2 {
}
