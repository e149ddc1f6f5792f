package audio.processing;

import audio.AudioEventDispatcher;

/**
 * What an audio renderer's sink callbacks need of it: where its events go.
 */
public final class PlayerState {

    public final AudioEventDispatcher eventDispatcher;

    public PlayerState(AudioEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
