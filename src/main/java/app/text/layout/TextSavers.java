package app.text.layout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import range.Ranges;

import state.StateSaver;
import state.StateScope;

/**
 * The savers of the text types, and saving a value that may be null.
 */
public final class TextSavers {

    /** A StyledText as the list [text, span styles]. */
    public static final StateSaver styledTextSaver = new StateSaver(
            (scope, value) -> new ArrayList<Object>(Arrays.asList(((StyledText) value).text,
                    new ArrayList<Object>(((StyledText) value).spanStyles))),
            saved -> new StyledText((String) ((List<?>) saved).get(0), (List<?>) ((List<?>) saved).get(1), 0));

    /** A PackedRange as the list [start, end]. */
    public static final StateSaver rangeSaver = new StateSaver(
            (scope, value) -> new ArrayList<Object>(Arrays.asList(((PackedRange) value).getStart(),
                    ((PackedRange) value).getEnd())),
            saved -> new PackedRange(Ranges.pack((Integer) ((List<?>) saved).get(0), (Integer) ((List<?>) saved).get(1))));

    private TextSavers() {
    }

    /** The value saved with saver in scope; false for a null value or nothing saved. */
    public static Object save(Object value, StateSaver saver, StateScope scope) {
        Object saved = value == null ? null : saver.save.invoke(scope, value);
        return saved == null ? Boolean.FALSE : saved;
    }
}
