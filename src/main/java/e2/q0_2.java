package e2;

/** Holds the value a composable keeps across recompositions and saves with the screen's state. */
public final class q0_2 {

    public Object value;

    public q0_2(Object value) {
        this.value = value;
    }
}
