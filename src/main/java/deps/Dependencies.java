package deps;

/** What an AdRenderer renders with. Nothing in the build reads it yet, so it has no members. */
public final class Dependencies {
}
