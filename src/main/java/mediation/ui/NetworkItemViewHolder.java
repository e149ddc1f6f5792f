/*
 * Caches a network row's root view, title and detail text and check image, looked up by id once; a
 * missing id leaves its field null.
 */
package mediation.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dream.onet.dragon.puzzle.R;

public final class NetworkItemViewHolder extends RecyclerView.ViewHolder {

  public final View rootView;
  public final TextView titleText;
  public final TextView detailText;
  public final ImageView checkImage;

  public NetworkItemViewHolder(View view) {
    super(view);
    this.rootView = view;
    this.titleText = view.findViewById(R.id.gmts_title_text);
    this.detailText = view.findViewById(R.id.gmts_detail_text);
    this.checkImage = view.findViewById(R.id.gmts_check_image);
  }
}
