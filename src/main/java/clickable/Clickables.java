package clickable;

import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ModifierSetting;

import app.compose.internal.ActionLambda;
import app.compose.internal.ConditionalSuspendAction;
import app.compose.internal.DisposableEffectLambda;
import app.compose.internal.Indication;
import app.compose.internal.KeyEventHandler;
import app.compose.internal.ModifierLocalSetter;
import app.compose.internal.ProgressCollector;
import interaction.InteractionSource;

import kotlin.jvm.functions.Function0;

import semantics.Role;

import z0.Composer;
import z0.ComposerImpl;
import z0.c3_2;
import z0.d0_2;
import z0.j1_2;
import z0.j_2;

/** Compose's clickable modifier and its press effect. */
public final class Clickables {

    private Clickables() {
    }

    /**
     * Modifier.clickable, composed in the current composition: base followed by the settings a
     * clickable element is handled with: "onPress" (a ProgressCollector: the press interactions),
     * "onTap" (KeyEventHandler kind 0) and "onKeyEvent" (kind 1), which run onClick while enabled,
     * "modifierLocalConsumer" (whether it is in a scrollable container, which delays presses),
     * then "interactionSource", "indication", "role" and "onClickLabel". The press it holds is cancelled once it is
     * disabled or leaves the composition.
     */
    public static Modifier clickable(Modifier base, InteractionSource source, Indication indication, boolean enabled,
            String label, Role role, Function0<?> onClick) {
        ComposerImpl composer = ComposerImpl.current();
        j1_2 pressed = remember(composer, null);
        j1_2 inScrollable = remember(composer, false);
        ViewGroup host = composer.host;
        Function0<Boolean> rootInScrollable = () -> inScrollingView(host);
        j1_2 delayPress = new j1_2(new ActionLambda(0, inScrollable, rootInScrollable), c3_2.a);
        pressEffect(source, pressed, composer, 0);
        d0_2.f(enabled, new ConditionalSuspendAction(enabled, pressed, source, null), composer);
        Object[] settings = {
                "onPress", new ProgressCollector(enabled, source, pressed, delayPress, null),
                "onTap", new KeyEventHandler(enabled, new j1_2(onClick, c3_2.a), 0),
                "onKeyEvent", new KeyEventHandler(enabled, onClick, 1),
                "modifierLocalConsumer", new ModifierLocalSetter(inScrollable),
                "interactionSource", source, "indication", indication, "role", role, "onClickLabel", label};
        Modifier modifier = base;
        for (int i = 0; i < settings.length; i += 2) {
            modifier = new ModifierSetting(modifier, (String) settings[i], settings[i + 1]);
        }
        return modifier;
    }

    /** PressedInteractionSourceDisposableEffect: the press pressed holds is cancelled when the element goes. */
    public static void pressEffect(InteractionSource source, j1_2 pressed, Composer composer, int changed) {
        ComposablesKt.DisposableEffect(source, new DisposableEffectLambda(pressed, source, 0));
    }

    private static j1_2 remember(ComposerImpl composer, Object initial) {
        Object state = composer.A();
        if (state == j_2.a) {
            state = new j1_2(initial, c3_2.a);
            composer.f0(state);
        }
        return (j1_2) state;
    }

    /** Whether view or a parent delays its children's presses (a scrolling container). */
    private static boolean inScrollingView(ViewGroup view) {
        for (ViewParent parent = view; parent instanceof ViewGroup; parent = parent.getParent()) {
            if (((ViewGroup) parent).shouldDelayChildPressedState()) {
                return true;
            }
        }
        return false;
    }
}
