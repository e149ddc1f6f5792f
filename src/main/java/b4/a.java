package b4;

import androidx.datastore.core.CorruptionException;

/**
 * Decides what a data store does when its file cannot be read because it is corrupted: hand back a
 * value to use in its place, or rethrow.
 */
public interface a {

    /** The value that replaces the unreadable data; throws to give up instead. */
    Object k(CorruptionException exception) throws CorruptionException;
}
