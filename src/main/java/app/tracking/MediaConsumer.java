package app.tracking;

import audio.DecoderStats;
import mediautil.ListenerAction;

/**
 * Both kinds cast to PlayerEventListener. media, stats and collector are not stored, only kind.
 */
public final class MediaConsumer implements ListenerAction {
    public final int kind;

    public MediaConsumer(EventCollector collector, androidx.media3.common.b media, DecoderStats stats, int kind) {
        this.kind = kind;
    }
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerEventListener) obj).getClass();
                return;
            default:
                ((PlayerEventListener) obj).getClass();
                return;
        }
    }
}
