package node;

import java.util.Comparator;

import kotlin.Pair;

/** Comparators merged under one name; kind 1 orders (start, end) pairs of ints by length, shortest first. */
public final class MultiComparator implements Comparator<Object> {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(length((Pair<?, ?>) a), length((Pair<?, ?>) b));
    }

    private static int length(Pair<?, ?> range) {
        return (Integer) range.getSecond() - (Integer) range.getFirst();
    }
}
