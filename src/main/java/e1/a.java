package e1;

/**
 * The neighbours of one element in an insertion-ordered persistent set: the element before it and
 * the one after it, or the end-of-chain marker (f1.b.a) where there is none.
 */
public final class a {

    /** The previous element. */
    public final Object a;
    /** The next element. */
    public final Object b;

    public a(Object previous, Object next) {
        this.a = previous;
        this.b = next;
    }
}
