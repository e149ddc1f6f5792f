package interaction;

/** Compose's PressInteraction: a press at a position, or the release or cancel that ends one. */
public final class PressInteraction {
    public static final int PRESS = 0;
    public static final int RELEASE = 1;
    public static final int CANCEL = 2;

    public final int kind;
    /** Where it was pressed (a packed Offset). */
    public final long position;
    /** The press a release or cancel ends; null for a press. */
    public final PressInteraction press;

    private PressInteraction(int kind, long position, PressInteraction press) {
        this.kind = kind;
        this.position = position;
        this.press = press;
    }

    public static PressInteraction press(long position) {
        return new PressInteraction(PRESS, position, null);
    }

    /** The release (released true) or the cancel of press. */
    public static PressInteraction end(PressInteraction press, boolean released) {
        return new PressInteraction(released ? RELEASE : CANCEL, press.position, press);
    }
}
