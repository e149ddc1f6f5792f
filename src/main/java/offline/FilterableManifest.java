package offline;

import java.util.List;

/**
 * A manifest that can be narrowed to some of its streams.
 */
public interface FilterableManifest {

    /** A copy of this manifest holding only the streams the keys name. */
    Object copy(List<?> streamKeys);
}
