package text;

/** The text a match is searched in; SwitchFunction2's opcode 11 reads one of its characters. */
public final class MatchInput {

    /** The text searched. */
    public final CharSequence input;

    public MatchInput(CharSequence input) {
        this.input = input;
    }
}
