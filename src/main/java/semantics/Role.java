package semantics;

/** Compose's Role: what kind of control an element is (0 button, 1 checkbox, 2 switch, 3 radio button, 4 tab, 5 image). */
public final class Role {
    public final int value;

    public Role(int value) {
        this.value = value;
    }
}
