package edge;

/**
 * Lays a view out edge to edge; its value mapping hands EdgeInsets on unchanged.
 */
public interface EdgeController {
}
