package registry;

/**
 * A registry that an exchange made for a media source starts with, empty.
 */
public final class Registry {
}
