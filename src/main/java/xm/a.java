package xm;

/**
 * Decodes the metadata of ICY (SHOUTcast) streams, such as the stream title
 * (MIME type application/x-icy), for the player that BidMachine bundles.
 */
public final class a implements rt.a {
}
