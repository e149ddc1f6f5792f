package an;

/**
 * The legacy player's decoder for SCTE-35 splice information sections (metadata of MIME type
 * application/x-scte35), which mark where ads may be spliced into a stream.
 */
public final class c_2 implements rt.a {
}
