/*
 * A single shared sequence with no elements: drop and take return that same instance for any
 * count, and iteration uses Kotlin's empty iterator.
 */
package sequence;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

import java.util.Iterator;

/**
 * An empty [Sequence] that does not yield any elements.
 */
public final class EmptySequence implements Sequence<Object>, IndexedSequence<Object> {
    public static final EmptySequence EMPTY = new EmptySequence();

    @Override public Sequence<Object> drop(int n) { return EMPTY; }
    @Override public Sequence<Object> take(int n) { return EMPTY; }
    @Override public Iterator<Object> iterator() { return EmptyIterator.INSTANCE; }
}
