package k2;

import java.text.CharacterIterator;

/**
 * A CharacterIterator over the start of a CharSequence, from index 0 up to end, so that a
 * BreakIterator can walk text that is not a String without copying it.
 */
public final class a implements CharacterIterator {

    private final CharSequence text;
    private final int end;
    private int index;

    public a(int end, CharSequence text) {
        this.text = text;
        this.end = end;
        this.index = 0;
    }

    @Override
    public char first() {
        index = 0;
        return current();
    }

    @Override
    public char last() {
        index = end > 0 ? end - 1 : 0;
        return current();
    }

    @Override
    public char current() {
        return index < end ? text.charAt(index) : DONE;
    }

    @Override
    public char next() {
        if (index >= end - 1) {
            index = end;
            return DONE;
        }
        index++;
        return text.charAt(index);
    }

    @Override
    public char previous() {
        if (index <= 0) {
            return DONE;
        }
        index--;
        return text.charAt(index);
    }

    @Override
    public char setIndex(int position) {
        if (position < 0 || position > end) {
            throw new IllegalArgumentException("invalid position");
        }
        index = position;
        return current();
    }

    @Override
    public int getBeginIndex() {
        return 0;
    }

    @Override
    public int getEndIndex() {
        return end;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
