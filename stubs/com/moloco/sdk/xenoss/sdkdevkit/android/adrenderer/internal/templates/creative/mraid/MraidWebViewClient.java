// Stand-in for the Moloco SDK's MRAID web view client (an ad SDK that cannot be had here): a plain
// WebViewClient that knows its presenter.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid;

import android.content.Context;
import android.webkit.WebViewClient;

public final class MraidWebViewClient extends WebViewClient {

    public final Context context;
    public final MraidPresenter presenter;

    public MraidWebViewClient(Context context, MraidPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }
}
