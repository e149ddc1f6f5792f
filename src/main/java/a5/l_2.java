package a5;

/**
 * Which kinds of crash data the crash reporter collects, as its settings give them.
 */
public final class l_2 {

    /** Whether crash reports are collected at all. */
    public final boolean collectReports;
    /** Whether ANRs (app not responding) are reported too. */
    public final boolean collectAnrs;
    /** Whether the build ids of native libraries are collected with native crashes. */
    public final boolean collectBuildIds;

    public l_2(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
