/*
 * A Sequence that also offers drop and take by element count.
 */
package sequence;

import kotlin.sequences.Sequence;

public interface IndexedSequence<T> extends Sequence<T> {

    Sequence<T> drop(int n);

    Sequence<T> take(int n);
}
