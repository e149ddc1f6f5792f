package subtitle;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import text.Cue;

/**
 * Writes a group of cues and their duration as bytes, so they can travel as a sample.
 */
public final class CueEncoder {

    /**
     * The bytes: the duration, the cue count, then per cue its text (without its spans; absent for
     * a bitmap cue), alignment, line and position values, and its bitmap as PNG (absent for text).
     */
    public byte[] encode(long durationUs, List<Cue> cues) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeLong(durationUs);
            out.writeInt(cues.size());
            for (Cue cue : cues) {
                writeOptional(out, cue.text == null ? null : cue.text.toString());
                writeOptional(out, cue.textAlignment == null ? null : cue.textAlignment.name());
                out.writeFloat(cue.line);
                out.writeInt(cue.lineType);
                out.writeInt(cue.lineAnchor);
                out.writeFloat(cue.position);
                out.writeInt(cue.positionAnchor);
                out.writeFloat(cue.size);
                out.writeInt(cue.verticalType);
                out.writeFloat(cue.bitmapHeight);
                if (cue.bitmap == null) {
                    out.writeInt(-1);
                } else {
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    cue.bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
                    out.writeInt(png.size());
                    png.writeTo(out);
                }
            }
        } catch (IOException e) {
            // Writes to memory do not fail.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** A presence flag, then the string when there is one. */
    private static void writeOptional(DataOutputStream out, String value) throws IOException {
        out.writeBoolean(value != null);
        if (value != null) {
            out.writeUTF(value);
        }
    }
}
