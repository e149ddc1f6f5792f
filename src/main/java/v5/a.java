package v5;

/**
 * Decodes DASH event messages (emsg boxes, MIME type application/x-emsg).
 */
public final class a implements nl.a {
}
