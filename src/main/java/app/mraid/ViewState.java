/*
 * MRAID view states. ControllerCallback moves the manager from LOADING to DEFAULT when its primary
 * page first loads.
 */
package app.mraid;

public enum ViewState {
    LOADING,
    DEFAULT,
    RESIZED,
    EXPANDED,
    HIDDEN,
}
