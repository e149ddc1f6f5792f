package a5;

/**
 * The output setup of one audio track of the player: the PCM or compressed stream it plays and how
 * the AudioTrack for it is made.
 */
public final class u_2 {

    /** Audio encoding (an AudioFormat ENCODING_ constant). */
    public final int a;
    /** Sample rate in Hz. */
    public final int b;
    /** Channel mask (an AudioFormat CHANNEL_OUT_ constant). */
    public final int c;
    /** Whether playback is tunneled (audio and video synchronised by the hardware). */
    public final boolean d;
    /** Whether the stream is offloaded to the audio hardware for decoding. */
    public final boolean e;
    /** Size of the AudioTrack buffer in bytes. */
    public final int f;

    public u_2(int encoding, int sampleRate, int channelConfig, boolean tunneling, boolean offload, int bufferSize) {
        this.a = encoding;
        this.b = sampleRate;
        this.c = channelConfig;
        this.d = tunneling;
        this.e = offload;
        this.f = bufferSize;
    }
}
