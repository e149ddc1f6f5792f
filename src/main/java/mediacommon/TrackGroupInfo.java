package mediacommon;

/**
 * A group of tracks that carry the same content in different formats.
 */
public final class TrackGroupInfo {
}
