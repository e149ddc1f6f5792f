package r1;

/** The draw style that fills what it draws (Compose's Fill). */
public final class j_2 {

    public static final j_2 b = new j_2();

    private j_2() {
    }
}
