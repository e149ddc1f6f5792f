package runtime;

/** Compose's Composition: what a composer composed and keeps up to date. */
public interface Composition {
}
