package c9;

/**
 * The in-app update flow the Play Core manager has started; the manager keeps it (updateInfo)
 * until the flow's result comes back to its onActivityResult.
 */
public final class UpdateFlowHelper {

    /** The flow's Play Core AppUpdateType: 0 flexible, 1 immediate. */
    public int updateType;
}
