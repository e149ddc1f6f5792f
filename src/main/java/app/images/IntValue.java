package app.images;

/**
 * Holds a single int in a final field, as a subclass of y7.e_2.
 */
public final class IntValue extends y7.e_2 {

    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

}
