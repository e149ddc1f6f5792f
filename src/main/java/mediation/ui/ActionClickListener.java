/*
 * Handles a tap on an ad source row's action button, either starting a load or showing an already
 * loaded ad for the AdSourceViewHolder it was built with.
 */
package mediation.ui;

import android.app.Activity;
import android.view.View;

import com.dream.onet.dragon.puzzle.R;
import com.explorestack.protobuf.h7_2;

import io.bidmachine.h1_2;

public final class ActionClickListener implements View.OnClickListener {

  /**
   * Selects the branch in onClick; AdSourceViewHolder builds one listener with 0 and one with 1.
   */
  public final int id;
  public final AdSourceViewHolder holder;
  public final Activity activity;

  public ActionClickListener(AdSourceViewHolder holder, Activity activity, int id) {
    this.id = id;
    this.holder = holder;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int id = this.id;
    Activity activity = this.activity;
    AdSourceViewHolder holder = this.holder;
    // 0 loads the ad, any other id shows the loaded ad
    switch (id) {
      case 0:
        // Marks the row as loading first, which also swaps the button to the cancel listener; the
        // holder is passed as the load listener so it receives the result.
        holder.setLoading(true);
        holder.adLoader =
            holder
                .config
                .f()
                .e()
                .createAdLoader(holder.config, holder);
        holder.adLoader.load(activity);
        break;
      default:
        {
          // Needs a loader stored by an earlier load click; afterwards the button goes back to
          // Load text and listener, so the next tap starts a fresh load.
          h1_2.g1(
              new h7_2(holder.config, 9),
              view.getContext());
          holder.adLoader.show(activity);
          holder.actionButton.setText(R.string.gmts_button_load_ad);
          holder.actionButton.setOnClickListener(holder.loadListener);
          break;
        }
    }
  }
}
