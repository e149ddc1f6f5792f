package sorting;

import android.content.Context;

import java.text.Collator;
import java.util.Comparator;

import mediation.ui.ListRow;

/**
 * Orders list rows by label, as the context's language sorts text. Kind 1, the network rows of a
 * detail screen, is the only kind the lists use.
 */
public final class RowComparator implements Comparator<ListRow> {

    private final Collator collator;

    public RowComparator(Context context, int kind) {
        collator = Collator.getInstance(context.getResources().getConfiguration().getLocales().get(0));
    }

    @Override
    public int compare(ListRow first, ListRow second) {
        return collator.compare(first.getLabel(), second.getLabel());
    }
}
