package callback;

/**
 * The kinds of ad callback an ad network reports. Each carries the status code the game is sent
 * in DDOAdInfo.mStatus: a granted reward is 1, a failed show 2 (as DDOAdBase.OnFailed sends) and
 * paid revenue 17; the other kinds are numbered after them. Codes come from code, not ordinal.
 */
public enum AdCallType {
    Invalid(0),
    AdShow(4),
    Go(18),
    Error(19),
    AdLoaded(3),
    Start(15),
    Failed(2),
    Success(1),
    Update(16),
    AdClick(6),
    Skipped(9),
    AdShowed(5),
    Suer(20),
    Close(7),
    AdDisplayFailed(11),
    Cancel(8),
    LoadFailed(10),
    RequestShow(14),
    Revenue(17),
    AdCompleted(13),
    AdImpression(12),
    AdImpression1(21);

    /** The status code sent to the game for this callback. */
    public final int code;

    AdCallType(int code) {
        this.code = code;
    }
}
