package trackselection;

import io.bidmachine.media3.common.b;

import mediacommon.TrackGroupInfo;

/**
 * One track of a group that a renderer might play, as track selection weighs it.
 */
public final class TrackCandidate {

    /** The format support value a renderer gives a track it can play. */
    public static final int FORMAT_HANDLED = 4;
    /** The value for a track it can play only beyond its stated capabilities. */
    public static final int FORMAT_EXCEEDS_CAPABILITIES = 3;

    public final int rendererIndex;
    public final TrackGroupInfo group;
    public final int trackIndex;
    public final b format;
    /**
     * Whether the renderer can play the track: its support (the low three bits of formatSupport)
     * is FORMAT_HANDLED, or FORMAT_EXCEEDS_CAPABILITIES where params allow exceeding them.
     */
    public final boolean supported;

    /** params may be null, which allows nothing beyond the renderer's capabilities. */
    public TrackCandidate(int rendererIndex, TrackGroupInfo group, int trackIndex,
            SelectionParameters params, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.format = group.getFormat(trackIndex);
        int support = formatSupport & 7;
        this.supported = support == FORMAT_HANDLED || (support == FORMAT_EXCEEDS_CAPABILITIES
                && params != null && params.exceedRendererCapabilitiesIfNecessary);
    }
}
