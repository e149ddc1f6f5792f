/*
 * Holds a version's three numbers and writes them out joined by dots.
 */
package versioning;

/**
 * A version as major, minor and micro numbers.
 */
public final class VersionRange {

    public final int major;
    public final int minor;
    public final int micro;

    public VersionRange(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public String toString() {
        // For example, 1, 2, 3 gives "1.2.3".
        return major + "." + minor + "." + micro;
    }
}
