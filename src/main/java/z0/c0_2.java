package z0;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Compose's ComposerImpl under its R8 name, reduced to what the app's composables use: it runs
 * them, keeps the groups they open, the values they remember by key and the elements they show.
 * There is no layout or drawing: a composition's outcome is the list of elements shown.
 */
public final class c0_2 implements k_2 {

    /** One element the composition shows. */
    public static final class Shown {
        /** What the element is (its test tag). */
        public final String tag;
        /** What it draws: a drawable, a text, the ad it shows. */
        public final Object content;
        /** What a tap on it does, or null when it is not clickable. */
        public final Function0<?> onClick;

        public Shown(String tag, Object content, Function0<?> onClick) {
            this.tag = tag;
            this.content = content;
            this.onClick = onClick;
        }
    }

    /** The context resources are read from. */
    public final Context context;

    /**
     * Whether this is a recomposition in which groups whose inputs did not change may be skipped;
     * false composes everything.
     */
    public boolean skipping;

    /** The elements shown, in the order they were composed. */
    public final List<Shown> shown = new ArrayList<>();

    private final Map<Integer, Object> remembered = new HashMap<>();
    private final ArrayDeque<Integer> groups = new ArrayDeque<>();

    public c0_2(Context context) {
        this.context = context;
    }

    /** Whether the current group may be skipped (getSkipping). */
    public boolean x() {
        return skipping;
    }

    /** Skips the rest of the current group (skipToGroupEnd): what it showed before stays. */
    public void O() {
    }

    /** Opens a replaceable group under key. */
    public void U(int key) {
        groups.push(key);
    }

    /** Closes the group opened last; isNode is false for groups that emit no node of their own. */
    public void q(boolean isNode) {
        if (groups.isEmpty()) {
            throw new IllegalStateException("No group to end");
        }
        groups.pop();
    }

    /** Shows an element. */
    public void emit(String tag, Object content, Function0<?> onClick) {
        shown.add(new Shown(tag, content, onClick));
    }

    /** The value remembered under key, or null. */
    public Object remembered(int key) {
        return remembered.get(key);
    }

    /** Remembers value under key for later compositions. */
    public void remember(int key, Object value) {
        remembered.put(key, value);
    }
}
