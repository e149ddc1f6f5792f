package l5;

/**
 * Tells how a media stream can be sought: whether it can be, and where reading must start for a
 * given time.
 */
public interface c0_2 {
}
