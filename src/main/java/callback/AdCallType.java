package callback;

/**
 * The kinds of ad callback an ad network reports.
 */
public enum AdCallType {
    Invalid,
    AdShow,
    Go,
    Error,
    AdLoaded,
    Start,
    Failed,
    Success,
    Update,
    AdClick,
    Skipped,
    AdShowed,
    Suer,
    Close,
    AdDisplayFailed,
    Cancel,
    LoadFailed,
    RequestShow,
    Revenue,
    AdCompleted,
    AdImpression,
    AdImpression1
}
