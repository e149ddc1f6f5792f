package audio;

/**
 * Told about the events of an audio renderer.
 */
public interface AudioEventListener {

    /** The audio sink failed with error; playback may go on or stop, as the sink decides. */
    void onAudioSinkError(Exception error);
}
