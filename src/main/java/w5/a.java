package w5;

/**
 * Decodes the metadata of ICY (SHOUTcast) streams, such as the stream title
 * (MIME type application/x-icy).
 */
public final class a implements nl.a {
}
