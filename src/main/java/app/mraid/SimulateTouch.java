/*
 * A coroutine body that simulates a tap on an MRAID controller's web view by sending touch events
 * straight to the view. It dispatches a press and then a release at the same point. Each event is
 * stamped with the current uptime, dispatched synchronously and then recycled. The body finishes
 * in one step without suspending.
 */
package app.mraid;

import android.graphics.Point;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.moloco.sdk.internal.publisher.j0_2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import threading.MainThread;

public final class SimulateTouch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MraidController webController;
    public final Point point;

    public SimulateTouch(Point point, MraidController webController, Continuation completion) {
        super(2, completion);
        this.webController = webController;
        this.point = point;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SimulateTouch(this.point, this.webController, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SimulateTouch) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        j0_2.K1(result);
        View webView = this.webController.webView;
        // Dispatches ACTION_DOWN followed by ACTION_UP at the same point.
        for (int action : new Integer[]{0, 1}) {
            Handler handler = MainThread.handler;
            int x = this.point.x;
            int y = this.point.y;
            // The coordinates are taken as local to the web view. A metaState of 0 means no
            // modifier keys are held.
            MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, (float) x, (float) y, 0);
            webView.dispatchTouchEvent(event);
            // recycle returns the event to the MotionEvent pool, so the event must not be touched
            // after this line.
            event.recycle();
        }
        return Unit.INSTANCE;
    }
}
