package imaging;

/**
 * Why an image did not load.
 */
public final class ImageLoadError {

    public final Throwable cause;

    public ImageLoadError(Throwable cause) {
        this.cause = cause;
    }
}
