// Stand-in for AndroidX Media3's EventMessage (Media3 is an AAR, not on a Maven class path): the
// event of a DASH emsg box.
package androidx.media3.extractor.metadata.emsg;

import androidx.media3.common.Metadata;

/** An event message: its scheme, value, duration, id and message data. */
public final class EventMessage implements Metadata.Entry {

    public final String schemeIdUri;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] messageData;

    public EventMessage(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
    }
}
