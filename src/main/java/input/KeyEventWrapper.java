package input;

import android.view.KeyEvent;

/** Compose's KeyEvent: an Android key event. */
public final class KeyEventWrapper {
    public final KeyEvent nativeEvent;

    public KeyEventWrapper(KeyEvent nativeEvent) {
        this.nativeEvent = nativeEvent;
    }
}
