package app.images;

/**
 * Holds a single Comparable in a final field, as a subclass of y7.e_2.
 */
public final class ComparableValue extends y7.e_2 {

    public final Comparable value;

    public ComparableValue(Comparable value) {
        this.value = value;
    }

}
