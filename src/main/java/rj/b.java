package rj;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The Vungle SDK's preferences kept in a file (under their R8 name): the values are written as one
 * serialized object.
 */
public final class b {

    public final File file;

    public b(File file) {
        this.file = file;
    }

    /** Writes the values to the preferences' file, replacing what it held; a failed write leaves no file. */
    public static void a(b preferences, Serializable values) {
        try (FileOutputStream fileOut = new FileOutputStream(preferences.file);
             ObjectOutputStream out = new ObjectOutputStream(fileOut)) {
            out.writeObject(values);
        } catch (IOException e) {
            preferences.file.delete();
        }
    }
}
