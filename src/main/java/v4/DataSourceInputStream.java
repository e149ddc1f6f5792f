package v4;

/**
 * The stream a manifest is read from, as a ManifestParser gets it. The code built so far only
 * hands it on, so it has no members yet.
 */
public final class DataSourceInputStream {
}
