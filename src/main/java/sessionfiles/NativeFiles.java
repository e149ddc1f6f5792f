package sessionfiles;

import java.io.File;

import crashreport.ExitInfo;

/**
 * What a native crash left for a session: its minidump and how the process exited; either may be
 * null.
 */
public final class NativeFiles {

    public final File minidumpFile;
    public final ExitInfo exitInfo;

    public NativeFiles(File minidumpFile, ExitInfo exitInfo) {
        this.minidumpFile = minidumpFile;
        this.exitInfo = exitInfo;
    }
}
