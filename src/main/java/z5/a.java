package z5;

/**
 * Decodes SCTE-35 splice information sections, the ad insertion cues of broadcast streams
 * (MIME type application/x-scte35).
 */
public final class a implements nl.a {
}
