/*
 * Base for list rows that carry a label, detail text and captions, all of view type 3; selected
 * holds selection state and canExpand defaults to false.
 */
package mediation.ui;

import android.content.Context;

import java.util.ArrayList;

public abstract class ListRow implements Typed {

  public abstract String getDetailText(Context context);
  public abstract ArrayList getCaptions();
  public abstract String getLabel();
  public abstract boolean isCheckable();

  public boolean selected;

  @Override
  public final int getViewType() {
    return 3;
  }

  public boolean canExpand() {
    return false;
  }
}
