package audio;

/**
 * Delivers one audio renderer event to the dispatcher's listener; it is posted to the
 * dispatcher's handler. The kind says which event: 1 is an audio sink error, whose payload is the
 * Exception.
 */
public final class AudioEventTask implements Runnable {

    private final AudioEventDispatcher dispatcher;
    private final Object payload;
    private final int kind;

    public AudioEventTask(AudioEventDispatcher dispatcher, Object payload, int kind) {
        this.dispatcher = dispatcher;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                dispatcher.listener.onAudioSinkError((Exception) payload);
                break;
            default:
                throw new IllegalStateException("Unknown audio event kind " + kind);
        }
    }
}
