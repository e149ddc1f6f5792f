/*
 * A coroutine body that simulates a click in an MRAID controller's web view by running JavaScript
 * at a given point. The point becomes a PointF and is formatted into a script. When scriptHelper.a
 * is true, the script calls window.sclck(x, y). Otherwise it runs an inline function that
 * dispatches a bubbling MouseEvent on the element found at those coordinates. The script goes to
 * evaluateScript, and the body finishes in one step without suspending.
 */
package app.mraid;

import android.graphics.Point;
import android.graphics.PointF;

import com.moloco.sdk.internal.e_2;
import com.moloco.sdk.internal.publisher.j0_2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import text.StringBuilders;

public final class SimulateClick extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MraidController webController;
    public final Point point;

    public SimulateClick(Point point, MraidController webController, Continuation completion) {
        super(2, completion);
        this.webController = webController;
        this.point = point;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SimulateClick(this.point, this.webController, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SimulateClick) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        j0_2.K1(result);
        MraidController webController = this.webController;
        e_2 scriptHelper = webController.scriptHelper;
        Object[] args = {new PointF((float) this.point.x, (float) this.point.y)};
        Object arg = args[0];
        PointF clickPoint;
        // args[0] is always built as a PointF just above, so clickPoint is never null here.
        if (arg instanceof PointF) {
            clickPoint = (PointF) arg;
        } else {
            clickPoint = null;
        }
        String script;
        if (clickPoint == null) {
            script = "";
        } else if (scriptHelper.a) {
            // For example, point (10, 20) produces window.sclck(10.0, 20.0), because the float
            // coordinates print with a decimal part.
            script = StringBuilders.appendAndBuild(new StringBuilder("window.sclck(").append(clickPoint.x).append(", "), clickPoint.y, ')');
        } else {
            // Fallback: dispatch a synthetic click on the element at the given coordinates.
            script = StringBuilders.appendAndBuild(new StringBuilder("(function click(x, y) {var ev = new MouseEvent('click', {    'view': window,    'bubbles': true,    'cancelable': true,    'screenX': x,    'screenY': y});var el = document.elementFromPoint(x, y);if (el !== null) {     el.dispatchEvent(ev);}})(")
                    .append(clickPoint.x).append(", "), clickPoint.y, ')');
        }
        // The script runs through the controller, so it executes in that controller's web view.
        webController.evaluateScript(script);
        return Unit.INSTANCE;
    }
}
