package z0;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.DisposableEffectResult;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;

import locals.LocalKey;

/**
 * Compose's ComposerImpl (R8 name c0_2), reduced to what the app's composables use: it runs them,
 * keeps the groups they open, the values they remember (by key, or slot by slot in call order
 * within each group) and the elements they show. There is no layout or drawing: a composition's
 * outcome is the list of elements shown, the views it holds and its back handlers. A composition
 * started with compose() runs again, on the main thread, each time a state (j1_2) changes.
 */
public final class ComposerImpl implements Composer {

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

    /** The composition compose() is running, which composables without a composer parameter use. */
    private static ComposerImpl current;

    /** The context resources are read from. */
    public final Context context;

    /** The view the composition's Android views go in, or null. */
    public final ViewGroup host;

    /**
     * Whether this is a recomposition in which groups whose inputs did not change may be skipped;
     * false composes everything.
     */
    public boolean skipping;

    /** The elements shown, in the order they were composed. */
    public final List<Shown> shown = new ArrayList<>();

    /** What a back press does, in the order the composables registered it; the last one handles it. */
    public final List<Function0<?>> backHandlers = new ArrayList<>();

    /** What disposing the composition disposes (the disposable effects). */
    public final List<DisposableEffectResult> disposables = new ArrayList<>();

    /** The composition locals provided around what is being composed (runtime.CompositionLocals). */
    public final Map<LocalKey, Object> locals = new HashMap<>();

    private final Map<Integer, Object> remembered = new HashMap<>();
    private final Map<String, Object> slots = new HashMap<>();
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private String lastSlot;
    private Function2<Object, Object, ?> content;
    private long composedVersion;
    private CoroutineScope scope;

    public ComposerImpl(Context context) {
        this(context, null);
    }

    public ComposerImpl(Context context, ViewGroup host) {
        this.context = context;
        this.host = host;
        groups.push(new Group(""));
    }

    /** The composer of the composition being composed; throws outside one. */
    public static ComposerImpl current() {
        if (current == null) {
            throw new IllegalStateException("Not in a composition");
        }
        return current;
    }

    /**
     * Composes content (a composable taking the composer and the changed bits) now, and again each
     * time a state changes, until the composition is disposed.
     */
    public void compose(Function2<Object, Object, ?> content) {
        this.content = content;
        recompose();
        FlowKt.launchIn(FlowKt.onEach(j1_2.changes, (version, continuation) -> {
            if ((Long) version != composedVersion) {
                recompose();
            }
            return Unit.INSTANCE;
        }), scope());
    }

    /** Composes the content again now. */
    public void recompose() {
        composedVersion = j1_2.changes.getValue();
        shown.clear();
        backHandlers.clear();
        groups.clear();
        groups.push(new Group(""));
        ComposerImpl outer = current;
        current = this;
        try {
            content.invoke(this, 0);
        } finally {
            current = outer;
        }
    }

    /** The scope the composition's effects run in, on the main thread; cancelled on disposal. */
    public CoroutineScope scope() {
        if (scope == null) {
            scope = CoroutineScopeKt.MainScope();
        }
        return scope;
    }

    /** Ends the composition: its effects stop, its disposables are disposed, its views leave the host. */
    public void dispose() {
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
        }
        for (DisposableEffectResult result : disposables) {
            result.dispose();
        }
        disposables.clear();
        if (host != null) {
            host.removeAllViews();
        }
    }

    /** A back press: the last back handler registered handles it; whether there was one. */
    public boolean back() {
        if (backHandlers.isEmpty()) {
            return false;
        }
        backHandlers.get(backHandlers.size() - 1).invoke();
        return true;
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
        groups.push(groups.peek().child(key));
    }

    /** Closes the group opened last; isNode is false for groups that emit no node of their own. */
    public void q(boolean isNode) {
        if (groups.size() == 1) {
            throw new IllegalStateException("No group to end");
        }
        groups.pop();
    }

    /** Whether value differs from what the next slot held (changed); the slot keeps value. */
    public boolean f(Object value) {
        String slot = nextSlot();
        boolean changed = !slots.containsKey(slot) || !Objects.equals(slots.get(slot), value);
        slots.put(slot, value);
        return changed;
    }

    /** changed for an int. */
    public boolean d(int value) {
        return f(value);
    }

    /** The value remembered in the next slot, or j_2.a while it holds none (rememberedValue). */
    public Object A() {
        lastSlot = nextSlot();
        return slots.containsKey(lastSlot) ? slots.get(lastSlot) : j_2.a;
    }

    /** Remembers value in the slot A() read last (updateRememberedValue). */
    public void f0(Object value) {
        slots.put(lastSlot, value);
    }

    /** The value of local here (CompositionLocal.current): the one provided nearest, or its default. */
    public Object consume(LocalKey local) {
        return locals.containsKey(local) ? locals.get(local) : local.defaultFactory.invoke();
    }

    /** Shows an element. */
    public void emit(String tag, Object content, Function0<?> onClick) {
        shown.add(new Shown(tag, content, onClick));
    }

    /** Puts a view made for this composition in the host, unless it is in a parent already. */
    public void hold(View view) {
        if (host != null && view.getParent() == null) {
            host.addView(view);
        }
    }

    /** The value remembered under key, or null. */
    public Object remembered(int key) {
        return remembered.get(key);
    }

    /** Remembers value under key for later compositions. */
    public void remember(int key, Object value) {
        remembered.put(key, value);
    }

    private String nextSlot() {
        Group group = groups.peek();
        return group.path + "#" + group.slots++;
    }

    /** An open group: where its slots are kept, and how often each child key was opened in it. */
    private static final class Group {
        final String path;
        final Map<Integer, Integer> children = new HashMap<>();
        int slots;

        Group(String path) {
            this.path = path;
        }

        Group child(int key) {
            return new Group(path + "/" + key + "." + children.merge(key, 1, Integer::sum));
        }
    }
}
