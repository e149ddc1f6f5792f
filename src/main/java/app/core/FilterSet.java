package app.core;

import java.util.HashSet;

/**
 * Names of properties that a filter leaves out; the kind says which filter it is (0, the default,
 * starts empty).
 */
public final class FilterSet extends HashSet<String> {

    public final int kind;

    public FilterSet(int kind) {
        this.kind = kind;
    }
}
