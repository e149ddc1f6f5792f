package app.mraid;

/** A loaded ad of any format, which holds its resources until it is released. */
public interface AdFormat2 {

    /** Frees what the ad holds; it is not used afterwards. */
    void release();
}
