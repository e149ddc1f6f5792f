package bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.bidmachine.media3.common.ParserException;

import java.io.IOException;

/**
 * Decodes still images.
 */
public final class BitmapDecoder {

    private BitmapDecoder() {
    }

    /**
     * Decodes the first length bytes of data. Data that is not an image BitmapFactory can read
     * gives a ParserException.
     */
    public static Bitmap decode(byte[] data, int length) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length);
        if (bitmap == null) {
            throw new ParserException("Could not decode image data", null);
        }
        return bitmap;
    }
}
