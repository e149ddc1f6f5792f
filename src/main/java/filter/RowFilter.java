package filter;

import android.text.TextUtils;
import android.widget.Filter;

import com.google.android.ads.mediationtestsuite.dataobjects.Matchable;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the rows of an adapter that match a text: a Matchable row stays when it matches, any other
 * row (headers, notices) always stays, and an empty text keeps everything. The result is set on the
 * thread that made the filter.
 */
public final class RowFilter extends Filter {

    private final RowsAdapter adapter;

    public RowFilter(RowsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence text) {
        List<Object> kept = new ArrayList<>();
        for (Object row : new ArrayList<>(adapter.rows)) {
            if (TextUtils.isEmpty(text) || !(row instanceof Matchable) || ((Matchable) row).c(text)) {
                kept.add(row);
            }
        }
        FilterResults results = new FilterResults();
        results.values = kept;
        results.count = kept.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence text, FilterResults results) {
        adapter.filterText = text;
        adapter.shownRows.clear();
        adapter.shownRows.addAll((List<Object>) results.values);
        adapter.notifyDataSetChanged();
    }
}
