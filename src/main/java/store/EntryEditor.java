package store;

import buffer.BufferedOutput;
import buffer.Output;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;
import java.util.TreeSet;

/**
 * Writes one entry of a file cache: value i of entry key is written to "key.i.tmp" in the cache's
 * directory; commit makes each written value the file "key.i", replacing the old one, and abort
 * deletes what was written. Close the sinks before either.
 */
public final class EntryEditor {

    private final File directory;
    private final String key;
    private final Set<Integer> written = new TreeSet<>();

    public EntryEditor(File directory, String key) {
        this.directory = directory;
        this.key = key;
    }

    private File file(int index, boolean temporary) {
        return new File(directory, key + "." + index + (temporary ? ".tmp" : ""));
    }

    /** A sink for value index; a missing directory throws UncheckedIOException. */
    public synchronized Output newSink(int index) {
        try {
            Output sink = new BufferedOutput(new FileOutputStream(file(index, true)));
            written.add(index);
            return sink;
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        }
    }

    public synchronized void commit() {
        try {
            for (int index : written) {
                Files.move(file(index, true).toPath(), file(index, false).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            written.clear();
        }
    }

    public synchronized void abort() {
        for (int index : written) {
            file(index, true).delete();
        }
        written.clear();
    }
}
