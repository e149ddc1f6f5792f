package app.transition;

import android.view.View;

import mediation.ui.AdSourceViewHolder;

/**
 * A click listener whose kind says what a click does to its target. Kind 8: the cancel button of a
 * mediation test suite row (an AdSourceViewHolder) drops the running test load.
 */
public final class IndexedClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 8 marks the load cancelled, so its outcome is dropped and no test result is kept, and
     * gives the row back its load button.
     */
    @Override
    public void onClick(View view) {
        if (kind == 8) {
            AdSourceViewHolder holder = (AdSourceViewHolder) target;
            holder.adLoader.e = true;
            holder.setLoading(false);
            holder.actionButton.setOnClickListener(holder.loadListener);
        }
    }
}
