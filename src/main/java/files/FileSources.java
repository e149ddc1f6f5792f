package files;

import buffer.StreamInput;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UncheckedIOException;

/**
 * Opens files as inputs.
 */
public final class FileSources {

    private FileSources() {
    }

    /** An input reading the file from its start; a missing file throws UncheckedIOException. */
    public static StreamInput open(File file) {
        try {
            return new StreamInput(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        }
    }
}
