/*
 * Checks that TextFieldValue is saved, restored and clamped, and how TextInputSession turns a
 * batch of InputCommands into keyboard visibility. Ranges are packed into longs with Ranges.pack.
 * Each keyboard test sends its commands into the session's state flow and closes the flow, and
 * only then collects. All of the queued commands are therefore handled in one pass, and the
 * outcome is read from Robolectric's shadow of the InputMethodManager.
 */
package app.textinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.text.layout.PackedRange;
import app.text.layout.StyledText;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import range.Ranges;
import state.SaverFactory;
import state.StateSaver;

@RunWith(RobolectricTestRunner.class)
public class TextInputTest {

    private static TextFieldValue value(String text, long selection, PackedRange composition) {
        return new TextFieldValue(new StyledText(text, null, 0), selection, composition);
    }

    @Test
    public void valueIsSavedAndRestoredWithItsTextAndSelectionButNoComposition() {
        StateSaver saver = SaverFactory.create(TextFieldValueSaver.SAVER, TextFieldValueRestorer.LIST_TO_VALUE);
        // The composition is set only so the test can see it dropped on restore.
        TextFieldValue typed = value("hello", Ranges.pack(4, 1), new PackedRange(Ranges.pack(0, 2)));

        // The lambda is the check for whether an item can be saved; accepting everything lets the
        // save succeed.
        Object saved = saver.save.invoke(item -> true, typed);
        TextFieldValue restored = (TextFieldValue) saver.restore.invoke(saved);

        assertEquals(value("hello", Ranges.pack(4, 1), null), restored);
        assertNull(restored.getComposition());
        // Refusing any List makes save throw IllegalArgumentException, so the saved form holds a
        // List that must pass the check.
        assertThrows(IllegalArgumentException.class, () -> saver.save.invoke(item -> !(item instanceof List), typed));
    }

    @Test
    public void selectionAndCompositionAreKeptWithinTheText() {
        // Text "abc" has length 3: the selection -2 to 9 clamps to 0 to 3, and the composition 1
        // to 10 clamps to 1 to 3.
        TextFieldValue clamped = value("abc", Ranges.pack(-2, 9), new PackedRange(Ranges.pack(1, 10)));
        long inside = Ranges.pack(3, 0);

        assertEquals(Ranges.pack(0, 3), clamped.getSelection());
        assertEquals(new PackedRange(Ranges.pack(1, 3)), clamped.getComposition());
        // A range of 3 to 0 already inside the text is kept unchanged, order included.
        assertEquals(inside, value("abc", inside, null).getSelection());
    }

    /** Whether the keyboard shows once a session of the view has taken the commands in one batch. */
    private static boolean keyboardShownAfter(boolean focused, boolean shownBefore, InputCommand... commands)
            throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        InputMethodManager ime = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        EditText view = new EditText(context);
        // Focus and the keyboard's prior state are set before the session exists, so only the
        // commands can change them afterwards.
        if (focused) {
            assertTrue(view.requestFocus());
        }
        if (shownBefore) {
            ime.showSoftInput(view, 0);
        } else {
            // Hiding with a null window token resets visibility to hidden.
            ime.hideSoftInputFromWindow(null, 0);
        }
        TextInputSession session = new TextInputSession(view);
        for (InputCommand command : commands) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> session.getStateFlow().send(command, cont));
        }
        // Closing the flow lets collectInputState end once the queued commands are consumed, so
        // the runBlocking below returns.
        session.getStateFlow().close(null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> session.collectInputState(cont));
        return shadowOf(ime).isSoftInputVisible();
    }

    @Test
    public void focusedSessionShowsTheKeyboardWhenAsked() throws Exception {
        assertTrue(keyboardShownAfter(true, false, InputCommand.ShowKeyboard));
    }

    @Test
    public void queuedCommandsFoldIntoOneOutcomeAndAreDroppedWithoutFocus() throws Exception {
        // StartInput then HideKeyboard, with the keyboard already shown, ends hidden; the reverse
        // order below ends shown.
        assertFalse(keyboardShownAfter(true, true, InputCommand.StartInput, InputCommand.HideKeyboard));
        assertTrue(keyboardShownAfter(true, false, InputCommand.HideKeyboard, InputCommand.StartInput));
        // Once input is stopped, a later show in the same batch is ignored.
        assertFalse(keyboardShownAfter(true, true, InputCommand.StopInput, InputCommand.ShowKeyboard));
        // Without focus neither command takes effect, and the keyboard stays hidden.
        assertFalse(keyboardShownAfter(false, false, InputCommand.StartInput, InputCommand.ShowKeyboard));
    }
}
