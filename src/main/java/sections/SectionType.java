package sections;

/**
 * The lists of the mediation test suite's home screen: items that fail (a missing component or a
 * test that did not load), items whose networks all loaded, and the results of a search.
 */
public enum SectionType {
    FAILING,
    WORKING,
    SEARCH
}
