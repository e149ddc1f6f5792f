package app.overlay;

/** Holds an optional overlay value; null means it is not set and the reader picks its default. */
public class Holder implements Marker {

    public final Float value;

    public Holder(Float value) {
        this.value = value;
    }
}
