package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid;

import com.moloco.sdk.internal.publisher.CoroutineUtils;

import ds.c0_2;

import er.x_2;

import kr.i_2;

// Runs a JavaScript snippet in the bridge's web view.
public final class JavascriptExecutor extends i_2 implements sr.g_2 {
    public final MraidBridge bridge;
    public final String url;

    public JavascriptExecutor(MraidBridge mraidBridge, String str, ir.d_2 continuation) {
        super(2, continuation);
        this.bridge = mraidBridge;
        this.url = str;
    }

    @Override
    public final ir.d_2 create(Object obj, ir.d_2 continuation) {
        // The argument is ignored; every copy reuses the constructor's bridge and snippet, so it
        // always runs the same script.
        return new JavascriptExecutor(this.bridge, this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JavascriptExecutor javascriptExecutor = (JavascriptExecutor) create((c0_2) obj, (ir.d_2) obj2);
        x_2 unit = x_2.a;
        javascriptExecutor.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        jr.a coroutineSuspended = jr.a.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // With the javascript: prefix, loadUrl evaluates the text as script in the loaded page
        // rather than navigating to it.
        this.bridge.webView.loadUrl("javascript:" + this.url);
        return x_2.a;
    }
}
