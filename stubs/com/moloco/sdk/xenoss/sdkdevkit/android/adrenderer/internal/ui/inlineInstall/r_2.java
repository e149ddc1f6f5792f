// Stand-in for lambdas of the Moloco SDK that R8 merged under the name "r_2" (an ad SDK that cannot
// be had here), picked by number: kind 1 is the media downloaders' retry condition
// (SwitchFunction's opcodes 25 and 26 hand it to Ktor's HttpRequestRetry).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall;

import io.ktor.client.plugins.HttpRetryShouldRetryContext;
import io.ktor.client.request.HttpRequest;
import io.ktor.client.statement.HttpResponse;
import kotlin.jvm.functions.Function3;

public final class r_2 implements Function3<HttpRetryShouldRetryContext, HttpRequest, HttpResponse, Boolean> {

    public final int kind;

    public r_2(int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("No lambda " + kind);
        }
        this.kind = kind;
    }

    /** Retry when the server answered with a server error (5xx); any other answer stands. */
    @Override
    public Boolean invoke(HttpRetryShouldRetryContext context, HttpRequest request, HttpResponse response) {
        int status = response.getStatus().getValue();
        return status >= 500 && status <= 599;
    }
}
