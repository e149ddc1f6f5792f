package quads;

/**
 * Four integers taken together, any of which may be missing (null).
 */
public final class IntQuad {

    public final Integer first;
    public final Integer second;
    public final Integer third;
    public final Integer fourth;

    public IntQuad(Integer first, Integer second, Integer third, Integer fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
