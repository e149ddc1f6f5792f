package app.viewability2;

/**
 * The settings of the covered-view check: which views may cover the tracked one and how much of
 * it they may cover.
 */
public final class ViewInfo {

    /** The views looked at: 1 VIEW_SIBLINGS, 2 ALL_VIEWS, 3 WINDOWS (EnumStrings.viewScopeName). */
    public final int scope;
    /** The largest part of the view, in percent, that may be covered. */
    public final float percent;

    public ViewInfo(int scope, float percent) {
        this.scope = scope;
        this.percent = percent;
    }
}
