package filter;

import android.database.DataSetObservable;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a test-suite list: all of them, and those shown, which a RowFilter picks by
 * filterText. Registered observers hear each change.
 */
public class RowsAdapter extends DataSetObservable {

    public final List<Object> rows;
    public final List<Object> shownRows = new ArrayList<>();
    public CharSequence filterText = "";

    public RowsAdapter(List<Object> rows) {
        this.rows = rows;
    }

    public void notifyDataSetChanged() {
        notifyChanged();
    }
}
