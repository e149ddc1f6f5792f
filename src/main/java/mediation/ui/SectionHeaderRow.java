/*
 * A list row of view type 1 whose title is a string resource id.
 */
package mediation.ui;

public final class SectionHeaderRow implements Typed {
  public final int titleRes;

  public SectionHeaderRow(int title) {
    this.titleRes = title;
  }

  @Override
  public final int getViewType() {
    return 1;
  }
}
