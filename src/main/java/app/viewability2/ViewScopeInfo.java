package app.viewability2;

/**
 * The settings of the on-screen area check: the area the tracked view must lie in.
 */
public final class ViewScopeInfo {

    /** The area: 1 PARENT_VIEW, 2 SCREEN, 3 SAFE_AREA (EnumStrings.areaName). */
    public final int region;

    public ViewScopeInfo(int region) {
        this.region = region;
    }
}
