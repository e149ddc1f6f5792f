/*
 * Tests for the filtering sequence, which keeps the elements whose predicate result equals the
 * given flag, for its look-ahead iterator, and for the empty sequence, which returns itself from
 * drop and take.
 */
package sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.junit.Test;

public class FilterSequenceTest {

    private static final Sequence<Integer> NUMBERS = CollectionsKt.asSequence(List.of(1, 2, 3, 4, 5, 6));
    private static final Function1<Integer, Boolean> EVEN = n -> n % 2 == 0;

    @Test
    public void keepsTheElementsWhosePredicateMatchesExpected() {
        // A flag of true keeps the evens; a flag of false keeps the odds.
        assertEquals(List.of(2, 4, 6), SequencesKt.toList(new FilterSpec<>(NUMBERS, true, EVEN)));
        assertEquals(List.of(1, 3, 5), SequencesKt.toList(new FilterSpec<>(NUMBERS, false, EVEN)));
    }

    @Test
    public void looksAheadOnceAndEndsWithNoSuchElement() {
        Iterator<Integer> odd = new FilterSpec<>(CollectionsKt.asSequence(List.of(2, 3)), false, EVEN).iterator();

        assertTrue(odd.hasNext());
        // A second hasNext must not consume the element it looked ahead to, so next still returns
        // 3.
        assertTrue(odd.hasNext());
        assertEquals(3, (int) odd.next());
        assertFalse(odd.hasNext());
        assertThrows(NoSuchElementException.class, odd::next);
        assertThrows(UnsupportedOperationException.class, odd::remove);
    }

    @Test
    public void emptySequenceStaysEmptyForAnyDropOrTake() {
        IndexedSequence<Object> empty = EmptySequence.EMPTY;

        // Even a negative count returns the same EMPTY instance instead of throwing.
        assertSame(EmptySequence.EMPTY, empty.drop(-1));
        assertSame(EmptySequence.EMPTY, empty.take(3));
        assertFalse(empty.iterator().hasNext());
    }
}
