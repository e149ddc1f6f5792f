package y7;

/**
 * What is known of where an image source's bytes come from (a file's key, an asset, a resource),
 * kept beside the source for decoders that read the origin rather than the bytes. The image sources
 * ({@code app.images.ResponseBodyBase}) give it, or null; each kind of origin extends it.
 */
public abstract class e_2 {
}
