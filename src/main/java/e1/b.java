package e1;

/**
 * A persistent set that keeps insertion order. Each element is a key of a persistent hash map whose
 * value (an e1.a) links it to its neighbours; the set holds the first and the last element, the
 * end-of-chain marker (f1.b.a) for both when empty.
 */
public final class b implements b1.f_2 {

    /** The first element. */
    public final Object a;
    /** The last element. */
    public final Object b_3;
    /** Each element with its links. */
    public final d1.c_2 c;

    public b(Object first, Object last, d1.c_2 hashMap) {
        this.a = first;
        this.b_3 = last;
        this.c = hashMap;
    }
}
