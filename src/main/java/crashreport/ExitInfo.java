package crashreport;

/**
 * How the app's process last exited, as a crash report gives it.
 */
public final class ExitInfo {
}
