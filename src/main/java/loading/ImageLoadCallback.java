package loading;

import imaging.ImageLoadError;

/**
 * Gets the outcome of an image load: the image, or why it did not load.
 */
public interface ImageLoadCallback<T> {

    void onError(ImageLoadError error);

    void onSuccess(T result);
}
