package l8;

/**
 * An entry of the image memory cache: a cached bitmap with the extra values stored beside it.
 */
public interface c_2 {
}
