package crashlog;

import java.io.File;

import crashreport.ExitInfo;

/**
 * Gives the files a native crash left for one session, from which its crash report is made.
 */
public interface NativeFileSource {

    /** The minidump of the native crash. */
    File prepareMoveConfirmation();

    /** How the process exited, or null when that is not known. */
    ExitInfo editor();

    /** The session's metadata file. */
    File prepareSaveConfirmation();

    /** The session file. */
    File buildFallbackUrl();

    /** The file describing the app. */
    File rootBufferSize();

    /** The file describing the device. */
    File retryPrepareSave();

    /** The file describing the operating system. */
    File osFile();
}
