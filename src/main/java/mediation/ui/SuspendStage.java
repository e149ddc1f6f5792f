package mediation.ui;

import com.google.android.ads.mediationtestsuite.viewmodels.TestState;

/**
 * Info row: a title and its value, such as "Ad unit ID" and the id, with an optional state icon.
 * It reports view type 2.
 */
public final class SuspendStage implements Typed {

  public final String title;
  public final String detail;
  /** The state shown beside the value, or null for none. */
  public final TestState state;

  public SuspendStage(String title, String detail, TestState state) {
    this.title = title;
    this.detail = detail;
    this.state = state;
  }

  @Override
  public final int getViewType() {
    return 2;
  }
}
