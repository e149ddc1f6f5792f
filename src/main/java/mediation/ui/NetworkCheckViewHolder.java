/*
 * Caches the views of a checkable network row: title and detail text, a checkbox and a
 * FlexboxLayout for caption chips, each looked up by id once in the constructor so binding code
 * avoids repeated lookups.
 */
package mediation.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dream.onet.dragon.puzzle.R;
import com.google.android.flexbox.FlexboxLayout;

public final class NetworkCheckViewHolder extends RecyclerView.ViewHolder {

  public final View rootView;
  public final TextView titleText;
  public final TextView detailText;
  public final CheckBox checkBox;
  public final FlexboxLayout captionsContainer;

  public NetworkCheckViewHolder(View view) {
    super(view);
    this.rootView = view;
    this.titleText = view.findViewById(R.id.gmts_title_text);
    this.detailText = view.findViewById(R.id.gmts_detail_text);
    this.checkBox = view.findViewById(R.id.gmts_checkbox);
    this.captionsContainer = view.findViewById(R.id.gmts_captions_container);
  }
}
