package sessionfiles;

import java.io.File;

/**
 * The files kept for one crash-reporting session: the native crash's files (may be null), the
 * metadata and session files, and the files describing the app, the device and the operating
 * system.
 */
public final class EnvironmentContext {

    public final NativeFiles nativeFiles;
    public final File metadataFile;
    public final File sessionFile;
    public final File appFile;
    public final File deviceFile;
    public final File osFile;

    public EnvironmentContext(NativeFiles nativeFiles, File metadataFile, File sessionFile, File appFile,
            File deviceFile, File osFile) {
        this.nativeFiles = nativeFiles;
        this.metadataFile = metadataFile;
        this.sessionFile = sessionFile;
        this.appFile = appFile;
        this.deviceFile = deviceFile;
        this.osFile = osFile;
    }
}
