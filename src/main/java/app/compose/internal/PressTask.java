/*
 * Runs one press gesture as a coroutine state machine. The outer task launches a delayed copy of
 * itself as the start job, then waits for the pointer to be released or cancelled. The delayed
 * copy waits the tap timeout only if the function in delayState returns TRUE, then emits the press
 * and stores it in pressed. When the wait ends, a start that has already run has its press ended;
 * a start still waiting is cancelled and joined first. Both tasks write to the same pressed state,
 * and the source's tryEmit never suspends.
 */
package app.compose.internal;

import android.view.ViewConfiguration;

import gestures.PressScope;
import interaction.InteractionSource;
import interaction.PressInteraction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import z0.j1_2;

/**
 * Compose's handlePressInteraction, run in the press's own scope (ProgressCollector): the press
 * starts at once, or after the tap timeout when the function delayState holds says so (the element
 * may be in a scrolling container); when it ends it is released or cancelled. A press released
 * before it started is emitted and released then. pressed holds the press while it lasts. The
 * delayed start is a PressTask too (delayed).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PressTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PressScope pressScope;
    public final long position;
    public final InteractionSource source;
    public final j1_2 pressed;
    public final j1_2 delayState;
    public final boolean delayed;
    // The receiver given to create; the start job is launched in it.
    private CoroutineScope scope;
    // The start job. Label 1 checks whether it is still active to tell whether its press has been
    // emitted yet.
    private Job start;
    // The value tryAwaitRelease gave (true for a release, false for a cancel), kept across the
    // suspension of cancelAndJoin.
    private boolean released;
    // 0 means not started, 1 waiting for release, 2 cancelling the start, and 3 the delayed start
    // waiting or emitting.
    private int label;

    public PressTask(PressScope pressScope, long position, InteractionSource source, j1_2 pressed, j1_2 delayState,
            Continuation completion) {
        this(pressScope, position, source, pressed, delayState, false, completion);
    }

    private PressTask(PressScope pressScope, long position, InteractionSource source, j1_2 pressed, j1_2 delayState,
            boolean delayed, Continuation completion) {
        super(2, completion);
        this.pressScope = pressScope;
        this.position = position;
        this.source = source;
        this.pressed = pressed;
        this.delayState = delayState;
        this.delayed = delayed;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // A fresh task with the same fields, so each run keeps its own labels and job.
        PressTask task = new PressTask(pressScope, position, source, pressed, delayState, delayed, completion);
        task.scope = (CoroutineScope) value;
        return task;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((PressTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        if (label == 0 && delayed) {
            // Set before the delay, so the resume after the tap timeout goes straight to emitting
            // the press.
            label = 3;
            if (Boolean.TRUE.equals(((Function0) delayState.getValue()).invoke())
                    && DelayKt.delay(ViewConfiguration.getTapTimeout(), this) == suspended) {
                return suspended;
            }
        } else if (label == 0) {
            // The start runs alongside the wait for release.
            start = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new PressTask(pressScope, position, source, pressed, delayState, true, null));
            label = 1;
            result = pressScope.tryAwaitRelease(this);
            if (result == suspended) {
                return suspended;
            }
        } else if (label > 3) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (label == 3) {
            PressInteraction press = PressInteraction.press(position);
            source.tryEmit(press);
            pressed.setValue(press);
            return Unit.INSTANCE;
        }
        if (label == 1) {
            released = (Boolean) result;
            // The start has finished, so the press it stored, if any, is ended with released as
            // its flag.
            if (!start.isActive()) {
                Object press = pressed.getValue();
                if (press != null) {
                    source.tryEmit(PressInteraction.end((PressInteraction) press, released));
                }
                pressed.setValue(null);
                return Unit.INSTANCE;
            }
            // The start is still waiting: cancel it and wait for it to stop, so it cannot emit a
            // press after this point.
            label = 2;
            if (JobKt.cancelAndJoin(start, this) == suspended) {
                return suspended;
            }
        }
        // Example: a tap released within the tap timeout in a scrolling container. The start never
        // emitted, so a press and its release are emitted together here. A cancel (false) emits
        // nothing.
        if (released) {
            PressInteraction press = PressInteraction.press(position);
            source.tryEmit(press);
            source.tryEmit(PressInteraction.end(press, true));
        }
        pressed.setValue(null);
        return Unit.INSTANCE;
    }
}
