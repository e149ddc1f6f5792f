package poolable;

/**
 * An object that ObjectPool hands out and takes back; it is reused, so nothing may keep it after
 * giving it back.
 */
public abstract class Poolable {
}
