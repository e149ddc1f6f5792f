package search;

import java.util.ArrayList;

import filter.RowsAdapter;
import sections.SectionType;

/**
 * Builds the rows of one test-suite list: mode 0 the section under sectionKey, mode 1 every
 * configuration item (search). e_2 action 19 rebuilds rows and filters them into adapter.
 */
public final class SearchSectionLoader {

    public final int mode;
    public final SectionType sectionKey;
    public final ArrayList<Object> rows = new ArrayList<>();
    public final RowsAdapter adapter = new RowsAdapter(rows);

    public SearchSectionLoader(int mode, SectionType sectionKey) {
        this.mode = mode;
        this.sectionKey = sectionKey;
    }
}
