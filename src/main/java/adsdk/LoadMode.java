package adsdk;

/**
 * How an ad loads: whole before it is shown, or partly, the rest while it is on screen.
 */
public enum LoadMode {
    FullLoad,
    PartialLoad
}
