package semantics;

/**
 * The accessibility and test properties of a UI element.
 */
public class SemanticsScope {
    public String contentDescription;
    public String testTag;
}
