// Stand-in for the ImageDecoderException of BidMachine's bundled media3 player (an ad SDK that
// cannot be had here): an image could not be decoded.
package io.bidmachine.media3.exoplayer.image;

public final class ImageDecoderException extends Exception {

    public ImageDecoderException(String message, Throwable cause) {
        super(message, cause);
    }

    public ImageDecoderException(Throwable cause) {
        super(cause);
    }
}
