package registry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A registry that an exchange made for a media source starts with, empty.
 */
public final class Registry {

    /** The entries shared by every registry, in the order they were added; none at first. */
    public static final List<Object> entries = new CopyOnWriteArrayList<>();
}
