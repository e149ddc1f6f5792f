package compare;

import endpoints.Endpoint;

import java.util.Comparator;

/**
 * A comparator whose kind says what it orders. Kind 27 orders endpoints by priority (lowest
 * first), then by service location.
 */
public final class VariantComparator implements Comparator<Object> {

    public final int kind;

    public VariantComparator(int kind) {
        if (kind != 27) {
            throw new IllegalArgumentException("Unknown comparator kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        Endpoint a = (Endpoint) first;
        Endpoint b = (Endpoint) second;
        int byPriority = Integer.compare(a.priority, b.priority);
        return byPriority != 0 ? byPriority : a.location.compareTo(b.location);
    }
}
