package size;

/** The size an image is requested at: a width and a height, each possibly undefined. */
public final class ImageSize {
    public final SizeDimension width;
    public final SizeDimension height;

    public ImageSize(SizeDimension width, SizeDimension height) {
        this.width = width;
        this.height = height;
    }
}
