package app.mraid;

import android.content.Context;
import android.webkit.WebView;

/** The web view an MRAID ad renders in. */
public class MraidWebView extends WebView {

    public MraidWebView(Context context) {
        super(context);
    }
}
