package core;

/** The one value of a call that returns nothing in particular. */
public final class Unit {

    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "Unit";
    }
}
