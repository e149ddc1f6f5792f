package upstream;

import android.net.Uri;

import java.io.IOException;

import v4.DataSourceInputStream;

/**
 * Reads a manifest (a playlist of a streaming format) from a stream.
 */
public interface ManifestParser {

    /** The manifest read from input; uri is where the stream comes from, for relative links. */
    Object loadPlaylist(Uri uri, DataSourceInputStream input) throws IOException;
}
