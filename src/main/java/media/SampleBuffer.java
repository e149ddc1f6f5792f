package media;

import java.util.ArrayList;
import java.util.List;

import drm.DrmEventDispatcher;

/**
 * The samples of one track waiting to be read, with the DRM session acquired for the format they
 * came in (sessionFormat).
 */
public final class SampleBuffer {

    public final List<Object> samples = new ArrayList<>();
    /** The format the extractor gave last. */
    public Object upstreamFormat;
    /** The DRM session held for sessionFormat, or null. */
    public SampleSession session;
    public Object sessionFormat;
    /** Hears the session's DRM events. */
    public final DrmEventDispatcher dispatcher;

    public SampleBuffer(DrmEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Drops the queued samples; the upstream format too when resetUpstreamFormat is set. */
    public void reset(boolean resetUpstreamFormat) {
        samples.clear();
        if (resetUpstreamFormat) {
            upstreamFormat = null;
        }
    }
}
