package am;

/**
 * The player's handle on one started MediaCodec, through which buffers are queued and dequeued.
 */
public interface j_2 {
}
