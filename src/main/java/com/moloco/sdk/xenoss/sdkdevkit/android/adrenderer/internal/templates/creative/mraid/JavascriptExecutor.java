/*
 * One-shot coroutine body that runs the stored script in the bridge's web view by loading it as a
 * javascript: URL. Each start goes through create, which builds a new instance carrying the same
 * bridge and script. invoke runs that instance synchronously and returns Unit.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid;

import com.moloco.sdk.internal.publisher.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

// Runs a JavaScript snippet in the bridge's web view.
public final class JavascriptExecutor extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MraidBridge bridge;
    /**
     * Despite the field name, this holds script text, not a page address; the prefix is added only
     * when the script runs.
     */
    public final String url;

    public JavascriptExecutor(MraidBridge mraidBridge, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.bridge = mraidBridge;
        this.url = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope argument is dropped, and only the bridge and the script carry over to the new
        // instance.
        return new JavascriptExecutor(this.bridge, this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JavascriptExecutor javascriptExecutor = (JavascriptExecutor) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        javascriptExecutor.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // A javascript: URL makes the web view evaluate the text as script, so "foo()" is loaded
        // as "javascript:foo()". WebView calls belong on the view's own thread, so the launching
        // scope must dispatch there.
        this.bridge.webView.loadUrl("javascript:" + this.url);
        return Unit.INSTANCE;
    }
}
