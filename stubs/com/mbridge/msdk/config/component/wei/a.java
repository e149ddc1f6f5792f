// Stand-in for a callback class of the Mintegral SDK under its R8 name (the SDK is not in the
// build): the app hands it to WebView.evaluateJavascript to hear that a script has run.
package com.mbridge.msdk.config.component.wei;

import android.webkit.ValueCallback;

import app.mraid.Logger;
import app.webview.EvaluateCompleteMessage;

public final class a implements ValueCallback<String> {

    /** The kind is the caller's tag (1); every callback works alike. */
    public a(int kind) {
    }

    /** The script's result is not needed: its completion is only logged. */
    @Override
    public void onReceiveValue(String value) {
        Logger.debug("ScriptInjector", new EvaluateCompleteMessage());
    }
}
