/*
 * Holder for a header row; headerText and headerView are not set by the constructor and stay null
 * until assigned.
 */
package mediation.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

  public TextView headerText;
  public View headerView;

  public HeaderViewHolder(View view) {
    super(view);
  }
}
