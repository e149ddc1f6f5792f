package app.textinput;

/**
 * The action the keyboard's action key performs, as an EditorInfo IME_ACTION_ code.
 */
public final class InputAction {

    public final int value;

    public InputAction(int value) {
        this.value = value;
    }
}
