package sequence;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * The elements of a source sequence whose predicate result equals expected (Kotlin's filtering
 * sequence); iterating it looks ahead through a FilterIterator.
 */
public final class FilterSpec<T> implements Sequence<T> {
    public final Sequence<T> source;
    /** true keeps the elements that pass the predicate, false those that fail it. */
    public final boolean expected;
    /** Gives a Boolean for each element. */
    public final Function1 predicate;

    public FilterSpec(Sequence<T> source, boolean expected, Function1 predicate) {
        this.source = source;
        this.expected = expected;
        this.predicate = predicate;
    }

    @Override
    public java.util.Iterator<T> iterator() {
        return new FilterIterator<>(this);
    }
}
