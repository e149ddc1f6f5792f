package app.core;

/**
 * Holds the list of brand names.
 */
public abstract class BrandFilters {
    /**
     * Kind 0, so lookups match brand strings exactly and skip non-String arguments.
     */
    public static final FilteredList brandFilter = new FilteredList(0);
}
