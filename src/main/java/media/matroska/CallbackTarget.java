package media.matroska;

/**
 * Marks the object a result callback of the element sink is bound to.
 */
public interface CallbackTarget {
}
