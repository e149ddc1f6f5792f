package media;

import android.net.Uri;

/** A video to play from a file on the device. */
public final class FileMediaSource {

    /** Where the file is, a file: URI whose path names it. */
    public final Uri uri;

    public FileMediaSource(Uri uri) {
        this.uri = uri;
    }
}
