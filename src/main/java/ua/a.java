package ua;

/**
 * Passes each section of a stream on as one sample of the MIME type (e.g. SCTE-35 splice info).
 */
public final class a {

    public final String mimeType;

    public a(String mimeType) {
        this.mimeType = mimeType;
    }
}
