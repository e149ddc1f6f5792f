package storage;

import androidx.datastore.core.CorruptionException;

/**
 * Told that a data store's file could not be read because it is corrupted; gives the value to use
 * in its place, or throws to give up.
 */
public interface CorruptionCallback {

    Object onCorruption(CorruptionException ex);
}
