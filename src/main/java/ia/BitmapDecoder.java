package ia;

/**
 * An in-app update request as the Play Core manager's update event carries it, in JSON: which
 * flow to start and how often to ask.
 */
public class BitmapDecoder {

    /** The Play Core AppUpdateType of the flow to start: 0 flexible, 1 immediate. */
    public int UpdateType;
    /** The most update flows to start before giving up; 0 for no limit. */
    public int MaxRetry;
}
