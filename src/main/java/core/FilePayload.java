package core;

/**
 * A file sent with a crash report: its name and its bytes.
 */
public final class FilePayload {

    public final String filename;
    public final byte[] contents;

    public FilePayload(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
